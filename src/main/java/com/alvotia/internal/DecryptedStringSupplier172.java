/*
 * Supplies one string through invoke: a 32-byte embedded array is split at index 16, and the tail
 * is decrypted by an AesDecryptor made from a ByteTables table and the head, then decoded and
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier172 extends Lambda implements Function0 {

	/**
	 * One shared instance; invoke holds no state between calls.
	 */
	public static final DecryptedStringSupplier172 INSTANCE = new DecryptedStringSupplier172();

	public DecryptedStringSupplier172() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			-68, 85, -111, -28, -115, -113, 85, 38,
			15, -88, -72, 109, 29, 22, 68, -14,
			1, 94, -128, 49, 33, -84, -43, -8,
			-75, 47, -38, -40, -116, -20, -94, 30
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		// Runs after decrypt, so the decryptor sees the table intact.
		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
