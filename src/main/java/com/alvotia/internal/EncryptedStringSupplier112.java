/*
 * Yields a fixed string whenever invoke runs. The leading 16 embedded bytes act as iv, the rest
 * are decrypted using the ByteTables secret, and the result is decoded as UTF-8 with its outer
 * whitespace trimmed. No state is shared between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier112 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier112 INSTANCE =
      new EncryptedStringSupplier112();

  public EncryptedStringSupplier112() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 32 bytes: indices 0 to 15 for iv and 16 to 31 for decrypt.
    byte[] encrypted = new byte[] {0x48, 0x5a, 0x3c, (byte)0xa6, 0x6f, 0x40, 0x3e,
        (byte)0xc6, (byte)0xa3, 0x0a, 0x13, (byte)0xca, 0x13, 0x30, (byte)0xbd,
        (byte)0xe0, 0x3d, (byte)0x8a, 0x5c, 0x19, 0x1c, 0x63, 0x60, 0x42, 0x38,
        0x46, 0x49, (byte)0xfb, (byte)0xe7, (byte)0xbf, (byte)0xd4, 0x22};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
