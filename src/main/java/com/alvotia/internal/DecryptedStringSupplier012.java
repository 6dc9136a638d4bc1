/*
 * Produces one string per invoke call by decrypting the last 32 bytes of an embedded 48-byte array
 * with an AesDecryptor built from a fresh ByteTables table and the array's first 16 bytes, then
 * decoding the result as UTF-8 and trimming it.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier012 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier012 INSTANCE = new DecryptedStringSupplier012();

	public DecryptedStringSupplier012() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			-9, 85, -44, 83, -75,  3, 87, 87,
			112, -120, -126, 0, -87, -35, -59, -30,
			71, 119, -53, -45, -59, -87, -57, 46,
			-123, 109, -74, 98, 60, -86, 104, -14,
			3, 71, 94, -77, 13, -98, 16, -74,
			-24, -51, 16, -10, 62, 3, 101, -3
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// With 48 bytes, indices 16 to 47 give a 32-byte payload.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 48);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		// Runs only after decrypt has returned, so the table is intact while it is in use.
		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
