package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Supplies one decoded string. INSTANCE is stateless, so each invoke decrypts again.
 */
public final class EncryptedStringProviderH extends Lambda implements Function0 {
  public static final EncryptedStringProviderH INSTANCE = new EncryptedStringProviderH();

  public EncryptedStringProviderH() {
    super(0);
  }

  @Override
  public final Object invoke() {
    byte[] buffer = new byte[]{
        (byte)60, (byte)58, (byte)255, (byte)86, (byte)155, (byte)10, (byte)197, (byte)157,
        (byte)77, (byte)248, (byte)175, (byte)23, (byte)56, (byte)246, (byte)109, (byte)129,
        (byte)23, (byte)239, (byte)86, (byte)75, (byte)146, (byte)24, (byte)221, (byte)145,
        (byte)216, (byte)155, (byte)31, (byte)175, (byte)4, (byte)200, (byte)172, (byte)198
    };
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    // first 16 bytes are the IV, the rest is the ciphertext
    byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
    // The 32-byte buffer is a 16-byte IV plus one 16-byte ciphertext block. The end index must
    // match the buffer length.
    byte[] ct = ArraysKt.copyOfRange(buffer, 16, 32);
    AesDecryptor aes = new AesDecryptor(secret.bytes, iv, null);
    byte[] plain = aes.decrypt(ct);
    // The key is cleared once decrypt returns. A new table is taken on every call, so the clear
    // never affects a later one.
    secret.clear();
    return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
  }
}
