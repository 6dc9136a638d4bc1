/*
 * Supplies one string through invoke: bytes 16 to 31 of a 32-byte embedded array are decrypted by
 * an AesDecryptor made from a fresh ByteTables table and bytes 0 to 15, then decoded as UTF-8.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier222 extends Lambda implements Function0 {

	/**
	 * A single shared instance, so callers need not construct the supplier themselves.
	 */
	public static final DecryptedStringSupplier222 INSTANCE = new DecryptedStringSupplier222();

	public DecryptedStringSupplier222() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			75, 25, 10, -124, 81, 118, 7, 96,
			40, -2, -126, 32, -19, 15, 11, -104,
			26, -121, -106, 57, 53, -123, 21, -79,
			12, 37, -53, -78, 109, 37, 69, 97
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// Indices 16 to 31, so exactly 16 bytes are decrypted.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		key.clear();

		// trim drops whitespace at both ends, and toString turns its CharSequence result into a
		// String.
		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
