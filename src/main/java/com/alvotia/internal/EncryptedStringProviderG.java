package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Supplies one decoded string. INSTANCE is stateless, and each invoke decrypts again rather than
 * caching.
 */
public final class EncryptedStringProviderG extends Lambda implements Function0 {
  public static final EncryptedStringProviderG INSTANCE = new EncryptedStringProviderG();

  public EncryptedStringProviderG() {
    super(0);
  }

  @Override
  public final Object invoke() {
    byte[] buffer = new byte[]{
        (byte)244, (byte)91, (byte)191, (byte)103, (byte)35, (byte)148, (byte)62, (byte)157,
        (byte)220, (byte)102, (byte)165, (byte)64, (byte)182, (byte)199, (byte)247, (byte)97,
        (byte)98, (byte)205, (byte)237, (byte)51, (byte)125, (byte)88, (byte)149, (byte)171,
        (byte)154, (byte)124, (byte)163, (byte)233, (byte)14, (byte)223, (byte)42, (byte)63,
        (byte)253, (byte)132, (byte)110, (byte)215, (byte)4, (byte)192, (byte)11, (byte)248,
        (byte)243, (byte)115, (byte)139, (byte)55, (byte)166, (byte)15, (byte)37, (byte)29
    };
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    // first 16 bytes are the IV, the rest is the ciphertext
    byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
    // The buffer is 48 bytes: a 16-byte IV, then 32 bytes (two blocks) of ciphertext. Keep the end
    // index equal to the buffer length.
    byte[] ct = ArraysKt.copyOfRange(buffer, 16, 48);
    AesDecryptor aes = new AesDecryptor(secret.bytes, iv, null);
    byte[] plain = aes.decrypt(ct);
    // The key is cleared right after decryption, before the String is built. Each call fetches a
    // fresh table, so no cleared table is reused.
    secret.clear();
    return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
  }
}
