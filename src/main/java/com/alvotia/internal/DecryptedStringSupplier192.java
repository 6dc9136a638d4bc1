/*
 * Returns one string from invoke: the last 16 bytes of a 32-byte embedded array are decrypted by
 * an AesDecryptor built from a fresh ByteTables table and the first 16 bytes, then decoded as
 * UTF-8.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier192 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier192 INSTANCE = new DecryptedStringSupplier192();

	public DecryptedStringSupplier192() {
		// Zero is the arity passed to Lambda, matching the parameterless invoke.
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			-80, -80, -117, -24, -41, -79, 81, 112,
			105, 41, -116, 70, 19, 70, -111, 127,
			100, 105, 70, -123, 76, -49, -78, 113,
			-21, 124, -73, 107, 27, 126, -9, -16
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// Indices 16 to 31, so 16 bytes are decrypted.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		key.clear();

		// Bytes that are not valid UTF-8 become replacement characters, and whitespace at both
		// ends is then removed.
		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
