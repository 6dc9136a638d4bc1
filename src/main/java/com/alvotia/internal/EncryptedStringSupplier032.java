/*
 * Turns a built-in byte array into a trimmed UTF-8 string whenever invoke is called. The shared
 * INSTANCE keeps no state, and createSecondSixteenByteTable is called again on every invocation
 * rather than its result being kept.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier032 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier032 INSTANCE =
      new EncryptedStringSupplier032();

  public EncryptedStringSupplier032() {
    super(0);
  }

  @Override
  public Object invoke() {
    // 48 bytes, which split into a 16-byte iv and 32 bytes for decrypt.
    byte[] encrypted = new byte[] {0x04, (byte)0x8b, 0x07, (byte)0xb4, 0x1a,
        (byte)0xee, 0x57, (byte)0x92, (byte)0x86, (byte)0xed, (byte)0xba, 0x65,
        0x4e, (byte)0xab, (byte)0xb7, (byte)0xb1, 0x05, (byte)0xf4, (byte)0xa0,
        (byte)0xd9, 0x44, 0x41, (byte)0xb7, 0x71, 0x11, (byte)0xe4, 0x28,
        (byte)0xaf, 0x7e, (byte)0xe3, 0x79, (byte)0xb2, (byte)0xf6, (byte)0xd7,
        0x74, 0x3a, 0x41, 0x56, 0x50, 0x72, 0x65, (byte)0xdc, 0x23, (byte)0xcb,
        (byte)0xcf, (byte)0xbe, (byte)0x8f, (byte)0xbc};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    // clear runs only after decrypt has returned, because the decryptor was built from
    // secret.bytes. If decrypt throws, this line is skipped.
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
