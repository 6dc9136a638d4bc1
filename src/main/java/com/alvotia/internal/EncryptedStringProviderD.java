package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Supplies one decoded string. INSTANCE is stateless, so each invoke repeats the decryption.
 */
public final class EncryptedStringProviderD extends Lambda implements Function0 {
  public static final EncryptedStringProviderD INSTANCE = new EncryptedStringProviderD();

  public EncryptedStringProviderD() {
    super(0);
  }

  @Override
  public final Object invoke() {
    byte[] buffer = new byte[]{
        (byte)60, (byte)250, (byte)84, (byte)28, (byte)188, (byte)130, (byte)42, (byte)189,
        (byte)109, (byte)46, (byte)46, (byte)177, (byte)44, (byte)171, (byte)188, (byte)178,
        (byte)231, (byte)81, (byte)137, (byte)157, (byte)69, (byte)32, (byte)152, (byte)139,
        (byte)59, (byte)3, (byte)67, (byte)134, (byte)28, (byte)17, (byte)142, (byte)89
    };
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    // first 16 bytes are the IV, the rest is the ciphertext
    byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
    // The 32-byte buffer splits into a 16-byte IV and one 16-byte ciphertext block. The end index
    // tracks the buffer length.
    byte[] ct = ArraysKt.copyOfRange(buffer, 16, 32);
    AesDecryptor aes = new AesDecryptor(secret.bytes, iv, null);
    byte[] plain = aes.decrypt(ct);
    // The key bytes are cleared directly after decrypt. Each call fetches a new table rather than
    // reusing this one.
    secret.clear();
    return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
  }
}
