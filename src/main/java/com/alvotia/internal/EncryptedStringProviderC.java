package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Supplies one decoded string. INSTANCE is stateless, so every invoke decrypts again instead of
 * caching the result.
 */
public final class EncryptedStringProviderC extends Lambda implements Function0 {
  public static final EncryptedStringProviderC INSTANCE = new EncryptedStringProviderC();

  public EncryptedStringProviderC() {
    super(0);
  }

  @Override
  public final Object invoke() {
    byte[] buffer = new byte[]{
        (byte)6, (byte)201, (byte)87, (byte)120, (byte)14, (byte)4, (byte)190, (byte)112,
        (byte)172, (byte)221, (byte)35, (byte)212, (byte)187, (byte)227, (byte)85, (byte)232,
        (byte)192, (byte)114, (byte)0, (byte)245, (byte)205, (byte)148, (byte)173, (byte)108,
        (byte)119, (byte)13, (byte)225, (byte)36, (byte)232, (byte)24, (byte)195, (byte)153,
        (byte)250, (byte)216, (byte)211, (byte)86, (byte)213, (byte)30, (byte)208, (byte)204,
        (byte)243, (byte)135, (byte)39, (byte)143, (byte)247, (byte)129, (byte)167, (byte)211
    };
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    // first 16 bytes are the IV, the rest is the ciphertext
    byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
    // The buffer is 48 bytes: a 16-byte IV and 32 bytes of ciphertext. The end index 48 must stay
    // equal to the buffer length if the data changes.
    byte[] ct = ArraysKt.copyOfRange(buffer, 16, 48);
    AesDecryptor aes = new AesDecryptor(secret.bytes, iv, null);
    byte[] plain = aes.decrypt(ct);
    // The key is cleared once decryption is done. A fresh table is taken on every call, so the
    // cleared one is never used again.
    secret.clear();
    return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
  }
}
