/*
 * Yields one fixed string on demand: invoke splits its embedded bytes into a 16-byte iv prefix and
 * the remainder, decrypts the remainder with the secret from ByteTables, then decodes the result
 * as UTF-8 and trims it. No field holds the result, so each call to the shared INSTANCE repeats
 * the whole decryption.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier012 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier012 INSTANCE =
      new EncryptedStringSupplier012();

  public EncryptedStringSupplier012() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 48 bytes: indices 0 to 15 become iv, and indices 16 to 47, which is 32 bytes, are what
    // decrypt receives.
    byte[] encrypted = new byte[] {0x61, (byte)0xca, (byte)0xf4, 0x14, (byte)0xd5,
        0x0a, 0x51, (byte)0x9a, (byte)0xdf, 0x2f, 0x7d, (byte)0xf7, (byte)0xcc,
        0x3c, (byte)0x86, 0x73, (byte)0xc9, 0x4b, (byte)0xb4, 0x12, 0x7a,
        (byte)0xec, (byte)0xe9, 0x4a, 0x6b, (byte)0xf6, 0x1a, (byte)0x87,
        (byte)0xbd, 0x05, 0x11, 0x43, 0x39, (byte)0x85, 0x07, (byte)0xd7, 0x3f,
        0x7a, 0x7f, (byte)0xac, 0x30, 0x1e, 0x55, 0x35, (byte)0x8f, 0x5f,
        (byte)0xe5, 0x04};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
