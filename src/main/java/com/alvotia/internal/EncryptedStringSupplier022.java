/*
 * Returns a single constant string each time it is invoked. The string is held only as encrypted
 * bytes: the first 16 serve as iv, and the remainder is decrypted with a key from ByteTables,
 * decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier022 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier022 INSTANCE =
      new EncryptedStringSupplier022();

  public EncryptedStringSupplier022() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 32 bytes in all, so 16 go to iv and the other 16 are the ciphertext.
    byte[] encrypted = new byte[] {0x34, (byte)0x86, 0x2d, 0x5b, (byte)0xbf,
        (byte)0xab, (byte)0x8d, (byte)0xa9, (byte)0xc4, 0x28, (byte)0xa5,
        0x65, 0x71, 0x44, 0x2c, 0x02, 0x56, (byte)0xa4, (byte)0x88, 0x69,
        (byte)0x9e, 0x66, 0x26, 0x6b, 0x35, (byte)0xae, 0x44, (byte)0xbf,
        (byte)0xd2, (byte)0xdb, 0x12, 0x26};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
