package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Supplies one decoded string. This buffer is the longest of these providers; INSTANCE is
 * stateless, so each invoke decrypts it again.
 */
public final class EncryptedStringProviderI extends Lambda implements Function0 {
  public static final EncryptedStringProviderI INSTANCE = new EncryptedStringProviderI();

  public EncryptedStringProviderI() {
    super(0);
  }

  @Override
  public final Object invoke() {
    byte[] buffer = new byte[]{
        (byte)251, (byte)81, (byte)60, (byte)27, (byte)82, (byte)255, (byte)209, (byte)141,
        (byte)82, (byte)51, (byte)115, (byte)158, (byte)188, (byte)227, (byte)26, (byte)127,
        (byte)243, (byte)183, (byte)116, (byte)197, (byte)6, (byte)119, (byte)226, (byte)254,
        (byte)244, (byte)139, (byte)180, (byte)221, (byte)101, (byte)124, (byte)12, (byte)252,
        (byte)246, (byte)86, (byte)4, (byte)234, (byte)22, (byte)77, (byte)59, (byte)239,
        (byte)189, (byte)21, (byte)39, (byte)186, (byte)19, (byte)176, (byte)68, (byte)69,
        (byte)60, (byte)221, (byte)40, (byte)210, (byte)154, (byte)151, (byte)68, (byte)51,
        (byte)63, (byte)91, (byte)18, (byte)116, (byte)236, (byte)206, (byte)85, (byte)197
    };
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    // first 16 bytes are the IV, the rest is the ciphertext
    byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
    // The buffer is 64 bytes: a 16-byte IV, then 48 bytes (three 16-byte blocks) of ciphertext.
    // The end index 64 must stay equal to the buffer length.
    byte[] ct = ArraysKt.copyOfRange(buffer, 16, 64);
    AesDecryptor aes = new AesDecryptor(secret.bytes, iv, null);
    byte[] plain = aes.decrypt(ct);
    // The key is cleared directly after decryption. Each call fetches a fresh table, so the
    // cleared one is never reused.
    secret.clear();
    return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
  }
}
