/*
 * Returns a constant string from encrypted bytes whenever it is invoked. Bytes 0 to 15 are passed
 * as iv, the remaining bytes are decrypted with a secret from ByteTables, and the plaintext is
 * decoded as UTF-8 and has its surrounding whitespace trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier142 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier142 INSTANCE =
      new EncryptedStringSupplier142();

  public EncryptedStringSupplier142() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 32 bytes: iv covers indices 0 to 15 and the ciphertext covers 16 to 31.
    byte[] encrypted = new byte[] {(byte)0xcf, (byte)0xd7, (byte)0x9b, (byte)0xca,
        (byte)0x9a, (byte)0xa0, 0x2d, 0x51, 0x48, 0x26, 0x2d, (byte)0xf1,
        (byte)0x88, (byte)0xfa, (byte)0xa3, (byte)0xa6, 0x15, (byte)0x95,
        (byte)0xe9, (byte)0xf9, 0x64, 0x4c, 0x51, 0x5d, 0x3e, 0x40, 0x33, 0x69,
        (byte)0xb8, (byte)0xcc, 0x56, (byte)0xdb};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
