/*
 * Supplies one string held as ciphertext: invoke slices off a 16-byte iv, decrypts the remaining
 * bytes with the ByteTables secret, and returns the UTF-8 decoding of the result, trimmed. Each
 * call redoes the full decryption.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier132 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier132 INSTANCE =
      new EncryptedStringSupplier132();

  public EncryptedStringSupplier132() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 32 bytes: 16 for iv and 16 left for decrypt.
    byte[] encrypted = new byte[] {(byte)0xc1, 0x53, 0x3d, 0x31, 0x15, (byte)0xdc,
        0x7a, 0x4b, 0x1d, 0x08, (byte)0xc6, 0x32, (byte)0xc3, (byte)0xd0, 0x2c,
        (byte)0xa6, 0x49, (byte)0x8d, (byte)0xd2, (byte)0x83, 0x57, 0x37, 0x08,
        (byte)0x93, 0x5c, (byte)0xe6, (byte)0xfa, (byte)0xc4, 0x02, (byte)0x9c,
        0x12, (byte)0xa9};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
