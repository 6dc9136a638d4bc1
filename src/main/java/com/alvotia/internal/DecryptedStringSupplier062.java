/*
 * Rebuilds one string on each invoke: a 32-byte embedded array is split into a 16-byte head and a
 * 16-byte tail, and the tail is decrypted by an AesDecryptor built from a ByteTables table and the
 * head.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier062 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier062 INSTANCE = new DecryptedStringSupplier062();

	public DecryptedStringSupplier062() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			46, -34, -74, -88, -103, 24, 25, -100,
			-93, -30, -16, 87, -46, -83, 14, -88,
			-111, 52, -115, -87, 38, 39, 112, -46,
			89, 82, 107, 108, -111, -69, 51, 75
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		// The third argument is passed as null.
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		key.clear();

		// Bytes that are not valid UTF-8 become replacement characters instead of raising an
		// error.
		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
