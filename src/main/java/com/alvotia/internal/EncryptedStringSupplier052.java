/*
 * Produces a fixed string from encrypted bytes each time invoke runs. The bytes are cut at offset
 * 16 into iv and ciphertext, the ciphertext is decrypted with a secret built by ByteTables, and
 * the plaintext is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier052 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier052 INSTANCE =
      new EncryptedStringSupplier052();

  public EncryptedStringSupplier052() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 48 bytes, which the next lines split into a 16-byte iv and 32 bytes of ciphertext.
    byte[] encrypted = new byte[] {(byte)0x8b, (byte)0xd4, (byte)0xbc, (byte)0xc8,
        0x06, (byte)0xd6, 0x6c, (byte)0xfe, 0x73, 0x5b, 0x79, 0x51, (byte)0xfe,
        0x15, 0x3d, (byte)0xed, 0x59, 0x26, 0x4c, (byte)0x81, (byte)0xf0, 0x72,
        0x7e, 0x72, 0x3d, (byte)0xb2, (byte)0xa1, (byte)0xd2, 0x2b, 0x4f,
        (byte)0xef, (byte)0xe8, (byte)0x88, 0x0f, 0x18, 0x1a, (byte)0xe2, 0x18,
        (byte)0xbd, 0x59, (byte)0xdf, (byte)0xb8, (byte)0xda, 0x78, 0x31, 0x60,
        (byte)0xe7, (byte)0xc3};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    // trim returns a CharSequence, hence toString; only leading and trailing whitespace is
    // dropped, so " a b " comes back as "a b".
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
