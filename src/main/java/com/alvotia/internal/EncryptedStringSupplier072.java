/*
 * Holds one string only in encrypted form and recovers it on every invoke: bytes 0 to 15 are
 * passed as iv, the rest are decrypted with a key from ByteTables, and the plaintext is decoded as
 * UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier072 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier072 INSTANCE =
      new EncryptedStringSupplier072();

  public EncryptedStringSupplier072() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 48 bytes: 16 for iv, then 32 of ciphertext starting at index 16.
    byte[] encrypted = new byte[] {0x4e, 0x34, 0x21, 0x5d, (byte)0x89, 0x45,
        (byte)0x9e, 0x60, 0x5a, (byte)0x88, (byte)0xbe, 0x47, 0x5e, (byte)0x9a,
        0x2c, (byte)0xd4, (byte)0xc0, (byte)0xdc, (byte)0xbf, (byte)0xd7, 0x62,
        0x4d, (byte)0xf3, (byte)0x8a, 0x54, 0x62, 0x4e, 0x4c, 0x49, 0x6e, (byte)0xc5,
        (byte)0xa5, 0x47, 0x7a, 0x25, 0x21, (byte)0xcb, 0x57, 0x1a, 0x09,
        (byte)0xeb, 0x40, (byte)0x85, 0x35, 0x78, 0x1e, 0x56, (byte)0xff};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    // new String with UTF-8 replaces malformed byte sequences with U+FFFD instead of throwing;
    // trim then strips surrounding whitespace.
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
