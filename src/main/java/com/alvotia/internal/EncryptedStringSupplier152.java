/*
 * Produces one fixed string on each invoke by splitting an embedded array at index 16 into iv and
 * ciphertext. The ciphertext is decrypted with the ByteTables secret, and the resulting UTF-8 text
 * is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier152 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier152 INSTANCE =
      new EncryptedStringSupplier152();

  public EncryptedStringSupplier152() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 48 bytes: a 16-byte iv followed by 32 bytes of ciphertext.
    byte[] encrypted = new byte[] {0x1a, (byte)0xe8, 0x62, 0x01, 0x62, (byte)0xb5,
        (byte)0x9b, (byte)0xe0, 0x20, 0x3d, 0x2b, (byte)0xd7, (byte)0xc3, 0x63,
        (byte)0xfc, (byte)0x84, 0x07, (byte)0xeb, 0x11, (byte)0xc0, (byte)0xec,
        (byte)0xed, 0x5f, (byte)0xc0, (byte)0xc7, (byte)0xb3, 0x54, 0x01, 0x5b,
        (byte)0xbf, 0x5f, 0x60, 0x7f, (byte)0xfa, 0x75, (byte)0xee, 0x69, 0x0b,
        0x05, 0x34, (byte)0xf5, 0x26, 0x48, (byte)0xaa, 0x47, 0x19, (byte)0xb7,
        0x7c};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    // toString is needed because trim yields a CharSequence; whitespace is removed only at the two
    // ends.
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
