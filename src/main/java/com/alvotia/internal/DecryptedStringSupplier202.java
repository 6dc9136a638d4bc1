/*
 * Rebuilds one string per invoke call by splitting a 32-byte embedded array at index 16 and
 * decrypting the tail with an AesDecryptor built from a ByteTables table and the head, then
 * decoding and trimming the result.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier202 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier202 INSTANCE = new DecryptedStringSupplier202();

	public DecryptedStringSupplier202() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			79, -116, -111, 115, 41, 86, 107, -28,
			-41, -8, 24, -120, -112, -40, -25, 3,
			16, 68, 117, -39, 31, 76, -3, 28,
			121, 20, 98, 104, -117, -82, 125, -71
		};
		// A new table is built on every call, so nothing is reused between calls.
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		// Comes after decrypt has returned, so the table is still intact while it is in use.
		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
