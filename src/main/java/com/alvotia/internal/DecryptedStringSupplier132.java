/*
 * Supplies one string through invoke: the second half of a 32-byte embedded array is decrypted by
 * an AesDecryptor built from a ByteTables table and the first half, then decoded as UTF-8 and
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier132 extends Lambda implements Function0 {

	public static final DecryptedStringSupplier132 INSTANCE = new DecryptedStringSupplier132();

	public DecryptedStringSupplier132() {
		// Zero is the arity passed to Lambda, matching the parameterless invoke.
		super(0);
	}

	@Override
	public final Object invoke() {
		final var bytes = new byte[] {
			66, 10, -65, -3, -36, -35, -34, 104,
			91, 80, 113, -114, -87, -64, -128, 114,
			-68, 59, 116, 86, 72, 102, 39, -108,
			52, -11, 38, 57, 102, 54, -63, -27
		};
		final var key = ByteTables.createSecondSixteenByteTable();
		// the first 16 bytes configure the decryptor, the remainder is the encrypted payload
		final var keyBytes = ArraysKt.copyOfRange(bytes, 0, 16);
		final var payloadBytes = ArraysKt.copyOfRange(bytes, 16, 32);
		final var plainBytes = new AesDecryptor(key.bytes, keyBytes, null).decrypt(payloadBytes);

		// Runs only after decrypt has returned, so the table stays intact while it is in use.
		key.clear();

		return StringsKt.trim(new String(plainBytes, Charsets.UTF_8)).toString();
	}
}
