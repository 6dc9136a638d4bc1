/*
 * Produces one string per invoke call: the last 32 bytes of a 48-byte embedded array are decrypted
 * by an AesDecryptor built from a fresh ByteTables table and the first 16 bytes, then decoded as
 * UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier23 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier23 INSTANCE = new DecryptedStringSupplier23();

	public DecryptedStringSupplier23() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			54, -61, 62, -89, -46, -49, -19, -3,
			-86, 80, -79, 126, 51, -114, -38, -57,
			119, -52, 42, -37, -114, 17, 65, -46,
			-87, -119, 90, -24, -35, 22, 47, -111,
			-119, 16, -47, -102, 23, 49, -76, 23,
			-127, -25, 47, 47, -70, 84, 10, 119
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// With 48 bytes, indices 16 to 47 give a 32-byte payload.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 48);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		// Comes after decrypt has returned, so the table stays intact while the decryptor uses it.
		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
