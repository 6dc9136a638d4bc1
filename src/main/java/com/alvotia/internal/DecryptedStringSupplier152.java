/*
 * Returns one string from invoke by decrypting the last 32 bytes of a 48-byte embedded array, with
 * an AesDecryptor built from a ByteTables table and the first 16 bytes, then decoding and trimming
 * the text.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier152 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier152 INSTANCE = new DecryptedStringSupplier152();

	public DecryptedStringSupplier152() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			-14, 2, -37, 112, -125, -46, 19, -112,
			-63, 92, 4, 52, -123, 102, 70, 52,
			-13, 10, 75, 10, -8, -39, -37, -27,
			-49, 48, 0, -16, -112, -58, -123, -90,
			56, 57, 97, -37, -4, -56, -81, -102,
			-105, 82, -107, 79, 17, -102, 55, -90
		};
		// Nothing is cached: every call builds a new table and decrypts again.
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
