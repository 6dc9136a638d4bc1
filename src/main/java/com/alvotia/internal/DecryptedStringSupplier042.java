/*
 * Returns one string from invoke: a 32-byte embedded array is split at index 16, and the tail is
 * decrypted by an AesDecryptor built from a ByteTables table plus the head, then decoded as UTF-8.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier042 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier042 INSTANCE = new DecryptedStringSupplier042();

	public DecryptedStringSupplier042() {
		// Zero is the arity passed to Lambda, matching the parameterless invoke.
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			29, -14, 1, -91, 4, -113, -113, -57,
			-80, 95, -88, -53, -112, 22, 116, -29,
			21, 8, -46, 71, -118, -108, -65, -120,
			13, 100, 33, -53, -78, 41, -90, 8
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// Payload is indices 16 to 31, which is 16 bytes.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
