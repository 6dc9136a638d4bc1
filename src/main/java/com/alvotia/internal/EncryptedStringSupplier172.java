/*
 * Recovers one constant string on demand. invoke hands the first 16 embedded bytes to the
 * decryptor as iv, decrypts the rest with the ByteTables secret, and returns the UTF-8 text
 * trimmed at both ends.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier172 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier172 INSTANCE =
      new EncryptedStringSupplier172();

  public EncryptedStringSupplier172() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 32 bytes: 16 for iv and 16 for decrypt.
    byte[] encrypted = new byte[] {0x07, (byte)0xfa, (byte)0x83, (byte)0xa8,
        (byte)0x55, (byte)0xe8, (byte)0xe0, 0x22, (byte)0xe7, (byte)0x84,
        (byte)0xe2, 0x36, 0x56, (byte)0xb3, (byte)0xc3, 0x2e, 0x78, 0x40,
        (byte)0xc8, 0x1a, (byte)0xe9, (byte)0x94, (byte)0xf1, 0x29, (byte)0x94,
        (byte)0xfa, 0x49, (byte)0xdd, (byte)0xbf, (byte)0xb9, (byte)0xa8, 0x7c};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
