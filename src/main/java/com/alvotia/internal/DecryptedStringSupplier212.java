/*
 * Decrypts the last 32 bytes of an embedded 48-byte array on each invoke call, with an
 * AesDecryptor built from a ByteTables table and the first 16 bytes, and returns the UTF-8 text
 * with whitespace trimmed from both ends.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier212 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier212 INSTANCE = new DecryptedStringSupplier212();

	public DecryptedStringSupplier212() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			-104, -122, 39, -25, 119, 53, -68, 1,
			83, -59, 38, 96, -117, 56, 13, -40,
			-93, -93, -73, 116, 115, 3, 45, -16,
			-76, 38, 25, -58, -28, 3, 75, -15,
			38, 86, -71, 4, -66, -102, -16, 70,
			-120, 31, 126, 20, 110, -8, -98, -51
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// With 48 bytes, indices 16 to 47 give a 32-byte payload.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 48);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		// Runs only after decrypt has returned, so the table is not cleared before it is used.
		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
