/*
 * Decodes one embedded constant on each invoke call. The first 16 bytes go to the decryptor as iv,
 * the remaining bytes are decrypted with the ByteTables secret, and the UTF-8 text is returned
 * trimmed. Nothing is cached between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier062 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier062 INSTANCE =
      new EncryptedStringSupplier062();

  public EncryptedStringSupplier062() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 48 bytes long: iv takes 16 and decrypt gets the remaining 32.
    byte[] encrypted = new byte[] {0x30, (byte)0x8f, (byte)0xba, 0x7b, 0x34,
        (byte)0xe9, (byte)0xb3, (byte)0x8b, (byte)0xf7, (byte)0xba, (byte)0xb1,
        0x0d, 0x78, (byte)0xa9, 0x0c, 0x13, 0x24, (byte)0xf8, 0x33, 0x03, 0x17,
        (byte)0x9f, (byte)0xb7, 0x57, 0x4d, 0x03, (byte)0xcd, 0x14, (byte)0xa3,
        0x63, 0x35, (byte)0xf0, 0x7b, (byte)0xa4, (byte)0x8c, 0x74, (byte)0xa9,
        0x11, (byte)0xc1, 0x4e, 0x08, (byte)0xcb, (byte)0xd1, (byte)0x9a, (byte)0xc6,
        (byte)0xd5, (byte)0x99, (byte)0xe3};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    // This follows decrypt on purpose: the decryptor was constructed from secret.bytes. An
    // exception from decrypt skips this call.
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
