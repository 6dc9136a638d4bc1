/*
 * Supplies one constant string: invoke takes the first 16 of its embedded bytes as iv, decrypts
 * the rest with the ByteTables secret, and returns the UTF-8 text with its surrounding whitespace
 * removed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier042 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier042 INSTANCE =
      new EncryptedStringSupplier042();

  public EncryptedStringSupplier042() {
    // Lambda takes the arity, 0 here to match the no-argument invoke of Function0.
    super(0);
  }

  @Override
  public Object invoke() {
    // 32 bytes: 0 to 15 feed iv, and 16 to 31 form the 16-byte ciphertext.
    byte[] encrypted = new byte[] {0x78, 0x27, (byte)0xab, (byte)0x8e, (byte)0xc7,
        0x3b, (byte)0x86, (byte)0xcb, 0x4c, (byte)0xfb, (byte)0x8b, 0x53, (byte)0xac,
        0x00, 0x4d, (byte)0xae, 0x50, 0x27, 0x34, (byte)0xcc, (byte)0x99, 0x53,
        0x64, 0x61, 0x04, 0x17, 0x0f, (byte)0x98, 0x1e, 0x66, 0x33, 0x15};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
