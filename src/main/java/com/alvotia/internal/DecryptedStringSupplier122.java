/*
 * Produces one string per invoke call: a 48-byte embedded array is split at index 16, and the
 * 32-byte tail is decrypted by an AesDecryptor built from a ByteTables table and the head, then
 * decoded.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier122 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier122 INSTANCE = new DecryptedStringSupplier122();

	public DecryptedStringSupplier122() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			-124, -24, 39, 125, -14, 94, -78, 30,
			70, -49, -95, 121, -47, -52, -86, -38,
			92, 52, 20, 10, 60, 55, 60, 39,
			44, 54, -57, -51, 87, 26, -107, -70,
			-52, -123, 64, 95, -1, -51, 58, -44,
			50, -81, -30, -50, 93, -3, 38, -119
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// Indices 16 to 47, so 32 bytes are decrypted.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 48);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		key.clear();

		// Invalid UTF-8 sequences become replacement characters, and trim then drops whitespace at
		// both ends.
		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
