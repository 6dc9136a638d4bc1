/*
 * Supplies one string through invoke by decrypting bytes 16 to 31 of an embedded 32-byte array,
 * with an AesDecryptor built from a ByteTables table and bytes 0 to 15, then decoding the result
 * as UTF-8.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier072 extends Lambda implements Function0 {

	/**
	 * A single shared instance; invoke keeps no state between calls.
	 */
	public static final DecryptedStringSupplier072 INSTANCE = new DecryptedStringSupplier072();

	public DecryptedStringSupplier072() {
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			16, -102, -102, -11, 66, 115, -70, -93,
			115, -94, -92, -114, 103, -40, -101, -9,
			74, -77, -20, 38, 92, -127, -86, -71,
			-89, -32, -72, 75, 57, 111, 41, 80
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		// Called once decrypt is done, so the table is not cleared before it is used.
		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
