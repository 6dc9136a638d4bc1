/*
 * Supplies one string through invoke: the last 16 bytes of a 32-byte embedded array are decrypted
 * by an AesDecryptor built from a ByteTables table and the first 16 bytes, then decoded as UTF-8.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier022 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier022 INSTANCE = new DecryptedStringSupplier022();

	public DecryptedStringSupplier022() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			89, -66, -78, -93, 39, 62, -28, 6,
			-111, 33, -98, -29, -41, -100, 44, 31,
			20, -41, -7, -50, -69, 89, -85, 39,
			-83, -115, -101, -27, 17, -57, -92, -51
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		// Indices 16 to 31 of the 32-byte array, so exactly 16 bytes are decrypted.
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		key.clear();

		// trim removes leading and trailing whitespace, and toString turns its CharSequence result
		// into the returned String.
		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
