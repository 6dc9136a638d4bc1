/*
 * Returns one string from invoke by splitting a 32-byte embedded array at index 16 and decrypting
 * the tail with an AesDecryptor built from a ByteTables table and the head, then decoding it as
 * UTF-8.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier092 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier092 INSTANCE = new DecryptedStringSupplier092();

	public DecryptedStringSupplier092() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			96, -103, -12, 6, -77, -102, -51, 81,
			-2, 6, 109, -31, -58, 47, -41, -42,
			-98, 115, 100, -85, -19, -75, -55, -89,
			36, -59, -122, -27, -29, 71, -118, -27
		};
		// A new table is built on every call, so repeated calls redo the whole decryption.
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		// Runs after decrypt has returned, so the decryptor sees the table intact.
		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
