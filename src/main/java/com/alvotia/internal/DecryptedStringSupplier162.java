/*
 * Yields one string per invoke call: bytes 16 to 31 of a 32-byte embedded array are decrypted by
 * an AesDecryptor built from a fresh ByteTables table and bytes 0 to 15, then decoded as UTF-8.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier162 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier162 INSTANCE = new DecryptedStringSupplier162();

	public DecryptedStringSupplier162() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			84, -96, 64, 75, 65, -15, -55, -108,
			-37, -14, 97, -29, 41, -15, -37, 38,
			30, 83, -113, 68, 21, -119, 83, -98,
			89, -95, -124, -118, 4, 75, 3, -31
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// The payload is the 16 bytes that follow the first 16.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		key.clear();

		// Whitespace at either end of the decoded text is removed, and toString turns the trimmed
		// CharSequence into a String.
		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
