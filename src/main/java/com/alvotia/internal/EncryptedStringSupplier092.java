/*
 * Returns a fixed string each time it is invoked by decrypting an embedded byte array. Its 16-byte
 * head is used as iv and its tail as ciphertext under the ByteTables secret, and the output is
 * decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier092 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier092 INSTANCE =
      new EncryptedStringSupplier092();

  public EncryptedStringSupplier092() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 32 bytes: the first 16 go to iv and the last 16 go to decrypt.
    byte[] encrypted = new byte[] {0x6c, 0x70, (byte)0xee, 0x50, (byte)0xb3,
        (byte)0xde, (byte)0x9a, (byte)0xaa, (byte)0xa2, 0x38, 0x51, 0x50, 0x23,
        (byte)0xaa, 0x32, 0x4c, (byte)0x94, (byte)0x87, (byte)0x96, 0x37, (byte)0xfe,
        0x77, 0x5b, (byte)0xc7, 0x04, 0x5e, (byte)0x8a, 0x47, (byte)0xd0, 0x4f,
        (byte)0xef, 0x19};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
