/*
 * Rebuilds one string on each invoke from a 64-byte embedded array, the largest in this set: the
 * first 16 bytes and a fresh ByteTables table build an AesDecryptor, which decrypts the remaining
 * 48 bytes into UTF-8 text that is then trimmed.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier142 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier142 INSTANCE = new DecryptedStringSupplier142();

	public DecryptedStringSupplier142() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			-12, 28, 45, -37, -50, -37, 64, -15,
			-93, -50, -116, 38, -50, 69, 38, -11,
			-105, 9, -71, 48, -77, 87, 60, -6,
			30, 67, 28, 100, -41, -18, -113, 35,
			-2, -70, -3, -25, 105, 56, 90, 9,
			124, -105, -103, 7, 111, 113, 35, -104,
			-59, -103, 29, 105, 4, -1, -26, -10,
			109, -49, -35, -11, 80, -56, 31, 55
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// With 64 bytes, indices 16 to 63 give a 48-byte payload.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 64);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		// Comes after decrypt, so clearing cannot affect the bytes already produced.
		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
