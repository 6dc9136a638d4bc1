/*
 * Produces one string per invoke call: the tail of a 32-byte embedded array is decrypted by an
 * AesDecryptor built from a fresh ByteTables table and the first 16 bytes, then decoded and
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier082 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier082 INSTANCE = new DecryptedStringSupplier082();

	public DecryptedStringSupplier082() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			84, -60, -111, 48, 22, -70, -126, 40,
			-108, -26, 64, 35, 34, -65, 73, 17,
			45, 101, 71, 89, 115, -70, 107, 102,
			125, -101, -86, -41, -47, -46, 111, -48
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// Indices 16 to 31, so 16 bytes go to decrypt.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		key.clear();

		// Leading and trailing whitespace is dropped from the decoded text before it is returned.
		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
