/*
 * Produces a fixed string every time invoke runs. The first 16 embedded bytes are the iv, the
 * remaining bytes are decrypted with the ByteTables secret, and the output is decoded as UTF-8 and
 * trimmed. Nothing persists between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier192 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier192 INSTANCE =
      new EncryptedStringSupplier192();

  public EncryptedStringSupplier192() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 48 bytes, so iv gets 16 and decrypt gets 32.
    byte[] encrypted = new byte[] {(byte)0xd1, (byte)0xfc, (byte)0xeb, 0x48, 0x55,
        0x65, (byte)0x95, 0x79, 0x24, 0x04, 0x0e, 0x00, (byte)0xb0, (byte)0xef,
        0x10, 0x5a, (byte)0xa1, (byte)0xa8, 0x20, (byte)0xa4, 0x5e, (byte)0xac,
        (byte)0x81, 0x62, (byte)0xc9, 0x6c, 0x1f, (byte)0x9b, (byte)0xd3, 0x11,
        (byte)0xd0, 0x5e, 0x0e, (byte)0x97, (byte)0x98, (byte)0xd3, 0x43, 0x73,
        0x1d, (byte)0x8d, 0x78, (byte)0xc7, (byte)0xdb, 0x6d, 0x08, 0x70, 0x33, 0x7c};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    // Follows decrypt because the decryptor was constructed from secret.bytes. If decrypt throws,
    // this call never happens.
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
