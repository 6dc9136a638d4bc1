/*
 * Decrypts the last 32 bytes of an embedded 48-byte array on every invoke call, with an
 * AesDecryptor built from a new ByteTables table and the first 16 bytes, and returns the trimmed
 * UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier052 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier052 INSTANCE = new DecryptedStringSupplier052();

	public DecryptedStringSupplier052() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			-98, 75, 112, 99, -49, -78, 96, -118,
			98, 32, -124, 2, -46, 50, 85, -23,
			24, -95, 74, -10, 103, 111, -38, 77,
			22, 108, 63, 45, 9, 64, -34, -33,
			41, -117, -94, 12, 9, 79, -63, 36,
			-67, 14, 24, -83, -41, 124, -109, 17
		};
		// Nothing is cached: every call builds the table and decrypts again.
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// With 48 bytes, indices 16 to 47 give a 32-byte payload.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 48);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
