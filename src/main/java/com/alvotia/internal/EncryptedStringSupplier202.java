/*
 * Returns one constant string per invoke call. The embedded array's first 16 bytes go in as iv,
 * the rest are decrypted under the ByteTables secret, and the UTF-8 decoding of the plaintext is
 * returned with its outer whitespace trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier202 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier202 INSTANCE =
      new EncryptedStringSupplier202();

  public EncryptedStringSupplier202() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 32 bytes: 0 to 15 feed iv, and 16 to 31 make up the ciphertext.
    byte[] encrypted = new byte[] {(byte)0xf5, 0x01, 0x50, (byte)0x8f, (byte)0x9a,
        (byte)0xb2, 0x4f, 0x5c, 0x41, (byte)0xae, (byte)0x89, (byte)0xb4, (byte)0x9a,
        0x53, (byte)0xb8, (byte)0xdb, (byte)0xa6, 0x54, (byte)0xf6, (byte)0xdf,
        (byte)0xf2, (byte)0xcb, (byte)0xb3, (byte)0xaf, 0x54, 0x28, 0x79, 0x4e,
        0x5d, (byte)0xf7, 0x79, 0x2b};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
