/*
 * Decrypts an embedded byte array into a constant string on every invoke. The first 16 bytes
 * become iv, the rest are decrypted with a key from ByteTables, and the output is decoded as UTF-8
 * and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier122 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier122 INSTANCE =
      new EncryptedStringSupplier122();

  public EncryptedStringSupplier122() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 48 bytes, so iv gets 16 and the ciphertext gets 32.
    byte[] encrypted = new byte[] {0x26, (byte)0xb8, (byte)0xdd, (byte)0xdb,
        (byte)0xfb, 0x0d, 0x29, 0x09, 0x0d, (byte)0xa8, 0x77, 0x60, 0x5a,
        0x5f, (byte)0xd0, 0x6c, 0x5a, 0x28, (byte)0xdb, 0x73, (byte)0xcb,
        (byte)0xa5, 0x2f, (byte)0x95, (byte)0xb1, (byte)0xf5, 0x11, (byte)0xa8,
        0x69, (byte)0x88, (byte)0xb8, (byte)0xea, 0x44, 0x17, 0x12, (byte)0xe6,
        0x51, 0x5a, (byte)0xcf, (byte)0xa9, 0x75, (byte)0xfb, 0x17, (byte)0x96,
        0x7d, (byte)0xc7, (byte)0xaa, (byte)0xbd};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    // Comes only after decrypt, since the decryptor holds secret.bytes. If decrypt throws, clear
    // is not reached.
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
