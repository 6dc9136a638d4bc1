package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Every invoke decrypts again, so a new secret is built per call.
 */
public final class EncryptedStringSupplier08 extends Lambda implements Function0 {
  public static final EncryptedStringSupplier08 INSTANCE =
      new EncryptedStringSupplier08();

  public EncryptedStringSupplier08() {
    super(0);
  }

  @Override
  public Object invoke() {
    // IV first, then ciphertext: 32 bytes split as 16 + 16, one AES block of payload.
    byte[] encrypted = new byte[] {0x51, 0x37, (byte)0x95, (byte)0x96, (byte)0xf9,
        0x03, (byte)0xda, (byte)0xaa, (byte)0xfc, 0x71, (byte)0xa6, 0x12, 0x7a,
        0x56, 0x65, (byte)0xa6, 0x35, (byte)0xdd, (byte)0xf2, (byte)0xb8, 0x28,
        0x5c, 0x0d, (byte)0xd4, (byte)0xd0, 0x1b, (byte)0xdd, 0x3f, (byte)0xc2,
        (byte)0xdd, (byte)0xe3, (byte)0xaa};
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
    byte[] ciphertextOnly = ArraysKt.copyOfRange(encrypted, 16, encrypted.length);
    byte[] decrypted = new AesDecryptor(secret.bytes, iv, null).decrypt(ciphertextOnly);
    // Cleared only once decrypt has returned, since the decryptor uses secret.bytes directly.
    secret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}
