package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Supplies one decoded string. INSTANCE is stateless, so each invoke decrypts again and returns a
 * new String.
 */
public final class EncryptedStringProviderB extends Lambda implements Function0 {
  public static final EncryptedStringProviderB INSTANCE = new EncryptedStringProviderB();

  public EncryptedStringProviderB() {
    super(0);
  }

  @Override
  public final Object invoke() {
    byte[] buffer = new byte[]{
        (byte)96, (byte)29, (byte)62, (byte)171, (byte)66, (byte)15, (byte)126, (byte)188,
        (byte)166, (byte)150, (byte)27, (byte)218, (byte)46, (byte)142, (byte)97, (byte)202,
        (byte)87, (byte)156, (byte)52, (byte)158, (byte)62, (byte)61, (byte)229, (byte)67,
        (byte)131, (byte)211, (byte)43, (byte)66, (byte)87, (byte)193, (byte)251, (byte)74
    };
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    // first 16 bytes are the IV, the rest is the ciphertext
    byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
    // The buffer is 32 bytes: a 16-byte IV and a single 16-byte ciphertext block. The end index
    // must equal the buffer length.
    byte[] ct = ArraysKt.copyOfRange(buffer, 16, 32);
    AesDecryptor aes = new AesDecryptor(secret.bytes, iv, null);
    byte[] plain = aes.decrypt(ct);
    // The key is cleared as soon as decrypt returns. Each call fetches a new table, so nothing
    // cleared is reused.
    secret.clear();
    return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
  }
}
