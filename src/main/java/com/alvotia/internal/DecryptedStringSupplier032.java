/*
 * Yields one string on each invoke by decrypting the second half of a 32-byte embedded array,
 * using an AesDecryptor made from a ByteTables table and the first half, then decoding and
 * trimming the text.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier032 extends Lambda implements Function0 {

	/**
	 * One shared instance, so callers need not construct the supplier themselves.
	 */
	public static final DecryptedStringSupplier032 INSTANCE = new DecryptedStringSupplier032();

	public DecryptedStringSupplier032() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			-29, 127, 14, 73, -26, -38, 91, -11,
			-9, 1, 117, 81, -87, -67, 35, -54,
			-27, -122, 51, 33, 31, 82, 10, 33,
			0, 88, -122, 82, 39, 37, 109, 116
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		// Comes after decrypt, so the table's bytes are still intact while the decryptor uses
		// them.
		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
