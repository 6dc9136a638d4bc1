/*
 * Recovers one constant string per invoke call: the embedded array is split at index 16 into iv
 * and ciphertext, the ciphertext is decrypted with the ByteTables secret, and the UTF-8 result is
 * trimmed before being returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier102 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier102 INSTANCE =
      new EncryptedStringSupplier102();

  public EncryptedStringSupplier102() {
    // Arity 0 for Lambda, in line with Function0.
    super(0);
  }

  @Override
  public Object invoke() {
    // 32 bytes, giving a 16-byte iv and a 16-byte ciphertext.
    byte[] encrypted = new byte[] {(byte)0xb4, (byte)0xb9, 0x71, (byte)0x8b, 0x38,
        (byte)0x85, (byte)0xef, 0x26, (byte)0xad, (byte)0xf0, (byte)0xdc, (byte)0xc7,
        (byte)0x9f, (byte)0xf9, 0x24, (byte)0xbe, (byte)0x97, (byte)0x83, 0x21,
        0x28, 0x09, 0x32, 0x59, 0x07, (byte)0xc5, 0x51, (byte)0xd6, 0x76, 0x65,
        0x38, 0x1b, 0x61};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
