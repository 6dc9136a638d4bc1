package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Supplies one decoded string. INSTANCE is stateless, so each invoke decrypts anew.
 */
public final class EncryptedStringProviderE extends Lambda implements Function0 {
  public static final EncryptedStringProviderE INSTANCE = new EncryptedStringProviderE();

  public EncryptedStringProviderE() {
    super(0);
  }

  @Override
  public final Object invoke() {
    byte[] buffer = new byte[]{
        (byte)19, (byte)165, (byte)99, (byte)20, (byte)251, (byte)79, (byte)174, (byte)49,
        (byte)50, (byte)24, (byte)104, (byte)217, (byte)246, (byte)177, (byte)62, (byte)143,
        (byte)156, (byte)155, (byte)250, (byte)234, (byte)176, (byte)220, (byte)70, (byte)98,
        (byte)104, (byte)210, (byte)210, (byte)22, (byte)40, (byte)189, (byte)9, (byte)47
    };
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    // first 16 bytes are the IV, the rest is the ciphertext
    byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
    // The 32-byte buffer is a 16-byte IV followed by one 16-byte ciphertext block. The end index
    // must match the buffer length.
    byte[] ct = ArraysKt.copyOfRange(buffer, 16, 32);
    AesDecryptor aes = new AesDecryptor(secret.bytes, iv, null);
    byte[] plain = aes.decrypt(ct);
    // The key is cleared immediately after use. The next call obtains a fresh table, so a cleared
    // one never reaches AesDecryptor.
    secret.clear();
    return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
  }
}
