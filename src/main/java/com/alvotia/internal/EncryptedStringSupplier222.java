/*
 * Decrypts an embedded array into a constant string on each invoke. The first 16 bytes are passed
 * as iv, the remainder is decrypted with the ByteTables secret, and the UTF-8 text comes back
 * trimmed. Every call repeats this work.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier222 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier222 INSTANCE =
      new EncryptedStringSupplier222();

  public EncryptedStringSupplier222() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 32 bytes: indices 0 to 15 go to iv and indices 16 to 31 go to decrypt.
    byte[] encrypted = new byte[] {(byte)0x9f, 0x01, 0x11, 0x4b, (byte)0x95, 0x4a,
        0x6c, 0x64, (byte)0x84, (byte)0xd2, (byte)0xa9, (byte)0xc3, (byte)0xc7,
        0x67, (byte)0x8b, (byte)0xfc, (byte)0xce, (byte)0xf3, 0x19, (byte)0x9a, 0x01,
        0x17, (byte)0xc6, 0x27, 0x5e, 0x2b, 0x4c, 0x72, 0x65, 0x54, 0x51, 0x64};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
