/*
 * Yields one string on each invoke: bytes 16 to 31 of an embedded 32-byte array are decrypted by
 * an AesDecryptor made from a ByteTables table and bytes 0 to 15, then decoded and trimmed.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier102 extends Lambda implements Function0 {

	/**
	 * One shared instance, so callers need no construction of their own.
	 */
	public static final DecryptedStringSupplier102 INSTANCE = new DecryptedStringSupplier102();

	public DecryptedStringSupplier102() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			-86, 44, -74, 118, -53, 57, -75, 53,
			125, -102, 42, 81, -103, 47, -35, 60,
			-120, -45, 20, 64, -78, -108, -112, -18,
			-118, -100, 66, 66, -66, 103, 126, 31
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// With 32 bytes, the payload is 16 bytes long.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		key.clear();

		// toString converts the CharSequence returned by trim into the String result.
		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
