/*
 * Yields a single fixed string whenever it is invoked. The embedded bytes are split at index 16:
 * the head is used as iv and the tail is decrypted with a key from ByteTables. The result is then
 * decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier212 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier212 INSTANCE =
      new EncryptedStringSupplier212();

  public EncryptedStringSupplier212() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 32 bytes: a 16-byte iv and 16 bytes of ciphertext.
    byte[] encrypted = new byte[] {0x79, 0x5f, (byte)0xc1, (byte)0x80, (byte)0x96,
        (byte)0xd8, 0x09, 0x19, 0x47, 0x43, 0x19, 0x1e, 0x2b, (byte)0xf0, 0x05,
        0x02, 0x5e, (byte)0x8c, (byte)0x96, (byte)0x92, (byte)0xf0, 0x5a, 0x25,
        (byte)0xe0, 0x0a, (byte)0x9d, 0x10, 0x06, (byte)0xa6, (byte)0x93, 0x7e,
        (byte)0xc3};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
