package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Supplies one decoded string. INSTANCE is stateless, so each invoke decrypts again.
 */
public final class EncryptedStringProviderF extends Lambda implements Function0 {
  public static final EncryptedStringProviderF INSTANCE = new EncryptedStringProviderF();

  public EncryptedStringProviderF() {
    super(0);
  }

  @Override
  public final Object invoke() {
    byte[] buffer = new byte[]{
        (byte)206, (byte)20, (byte)90, (byte)135, (byte)248, (byte)191, (byte)19, (byte)2,
        (byte)24, (byte)130, (byte)153, (byte)230, (byte)124, (byte)135, (byte)124, (byte)147,
        (byte)0, (byte)107, (byte)153, (byte)230, (byte)47, (byte)52, (byte)141, (byte)32,
        (byte)254, (byte)243, (byte)17, (byte)34, (byte)13, (byte)52, (byte)13, (byte)16
    };
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    // first 16 bytes are the IV, the rest is the ciphertext
    byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
    // The 32-byte buffer holds a 16-byte IV and a single 16-byte ciphertext block. The end index
    // must equal the buffer length.
    byte[] ct = ArraysKt.copyOfRange(buffer, 16, 32);
    AesDecryptor aes = new AesDecryptor(secret.bytes, iv, null);
    byte[] plain = aes.decrypt(ct);
    // The key is cleared as soon as decrypt returns. Every call builds its own table, so clearing
    // here affects no other call.
    secret.clear();
    return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
  }
}
