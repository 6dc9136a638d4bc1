/*
 * Holds a string only as encrypted bytes and returns it on each invoke. The array is split at
 * index 16 into iv and ciphertext, decrypted with a secret from ByteTables, decoded as UTF-8 and
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier182 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier182 INSTANCE =
      new EncryptedStringSupplier182();

  public EncryptedStringSupplier182() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 48 bytes: indices 0 to 15 form iv, and 32 bytes follow for decrypt.
    byte[] encrypted = new byte[] {(byte)0xa2, 0x1f, (byte)0xa9, (byte)0xb1,
        (byte)0xba, (byte)0xd1, 0x53, (byte)0x9e, 0x26, 0x11, 0x07, 0x15, 0x70,
        0x3f, (byte)0xae, 0x1f, 0x12, 0x30, (byte)0xcc, 0x0b, (byte)0xbf, 0x4e,
        0x20, 0x07, 0x24, 0x1d, 0x51, 0x40, 0x42, (byte)0xf8, (byte)0xef, 0x1f, 0x6f,
        0x52, (byte)0xb2, 0x56, (byte)0xb0, 0x2c, 0x12, 0x55, 0x65, (byte)0xa8, 0x51,
        (byte)0xcd, (byte)0xa6, 0x31, 0x4e, (byte)0xe8};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    // UTF-8 decoding replaces malformed sequences with U+FFFD instead of failing; trim then drops
    // whitespace at both ends.
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
