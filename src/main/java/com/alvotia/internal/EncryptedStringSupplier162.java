/*
 * Decodes a single embedded constant whenever invoke is called. The leading 16 bytes serve as iv,
 * the rest are decrypted with a key built by ByteTables, and the plaintext is turned into a
 * trimmed UTF-8 string. No result is cached.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier162 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier162 INSTANCE =
      new EncryptedStringSupplier162();

  public EncryptedStringSupplier162() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 64 bytes, the longest array here: 16 go to iv and the remaining 48 are decrypted.
    byte[] encrypted = new byte[] {0x17, 0x37, 0x7e, 0x0c, 0x11, 0x4e, (byte)0xb4,
        (byte)0xa7, (byte)0xc5, 0x01, 0x04, (byte)0xa5, (byte)0xcd, 0x41,
        (byte)0xd2, 0x74, (byte)0xc5, 0x2e, 0x5c, 0x53, (byte)0xca, 0x26, 0x6b,
        (byte)0xba, 0x3a, (byte)0x87, (byte)0xd4, 0x71, 0x74, (byte)0xb4,
        (byte)0xb9, (byte)0xbd, (byte)0xed, 0x1b, 0x73, 0x1e, 0x27, 0x0a, (byte)0xc7,
        (byte)0xf7, 0x6c, (byte)0x93, (byte)0xda, 0x7f, 0x31, (byte)0xa3,
        (byte)0xd6, 0x45, (byte)0xa7, 0x48, (byte)0xc1, (byte)0xa0, (byte)0x8e, 0x2b,
        0x00, (byte)0xaa, (byte)0xda, 0x03, 0x38, 0x62, (byte)0xd6, 0x1e,
        (byte)0xd5, 0x3d};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    // Placed after decrypt because the decryptor was built from secret.bytes. An exception from
    // decrypt skips it.
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
