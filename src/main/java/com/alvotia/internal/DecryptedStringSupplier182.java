/*
 * Produces one string on each invoke by decrypting the second half of a 32-byte embedded array,
 * using an AesDecryptor built from a ByteTables table and the first half, then decoding and
 * trimming.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier182 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier182 INSTANCE = new DecryptedStringSupplier182();

	public DecryptedStringSupplier182() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			98, 63, 82, 67, 75, -111, -33, 69,
			-25, 26, -71, 90, 70, 55, -13, -13,
			-67, 76, 46, -23, 118, -80, -19, 19,
			45, 54, 37, -105, 49, -96, -51, 102
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		// The third constructor argument is passed as null.
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		// Called only once decrypt has returned, so the table is intact while it is in use.
		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
