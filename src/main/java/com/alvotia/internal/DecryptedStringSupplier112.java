/*
 * Decrypts the last 32 bytes of an embedded 48-byte array on each invoke call, with an
 * AesDecryptor built from a fresh ByteTables table and the first 16 bytes, and returns the UTF-8
 * text with surrounding whitespace removed.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier112 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier112 INSTANCE = new DecryptedStringSupplier112();

	public DecryptedStringSupplier112() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			-33, 9, 120, 0, 93, -60, 107, -11,
			26, 87, 54, 14, -78, 1, -68, -64,
			-63, 90, -62, -76, -81, 89, -63, -126,
			-57, -106, 100, -103, -114, 12, 63, -48,
			51, -24, 83, 27, 17, 23, -15, 94,
			64, -76, 2, 14, 40, -94, 104, 0
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// With 48 bytes, indices 16 to 47 give a 32-byte payload.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 48);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		// Comes after decrypt, so the table is not cleared before it is used.
		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
