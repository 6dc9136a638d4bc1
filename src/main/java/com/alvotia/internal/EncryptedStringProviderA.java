package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Supplies one string decoded from the buffer below. INSTANCE is shared and holds no state, so
 * each invoke decrypts again and returns a new String.
 */
public final class EncryptedStringProviderA extends Lambda implements Function0 {
  public static final EncryptedStringProviderA INSTANCE = new EncryptedStringProviderA();

  public EncryptedStringProviderA() {
    super(0);
  }

  @Override
  public final Object invoke() {
    byte[] buffer = new byte[]{
        (byte)227, (byte)218, (byte)22, (byte)65, (byte)147, (byte)183, (byte)44, (byte)66,
        (byte)201, (byte)133, (byte)66, (byte)133, (byte)18, (byte)6, (byte)10, (byte)178,
        (byte)58, (byte)236, (byte)167, (byte)228, (byte)231, (byte)27, (byte)7, (byte)129,
        (byte)182, (byte)142, (byte)177, (byte)107, (byte)146, (byte)31, (byte)225, (byte)107,
        (byte)231, (byte)191, (byte)130, (byte)92, (byte)29, (byte)74, (byte)110, (byte)206,
        (byte)147, (byte)68, (byte)30, (byte)230, (byte)179, (byte)0, (byte)52, (byte)22
    };
    ByteSecret secret = ByteTables.createSecondSixteenByteTable();
    // first 16 bytes are the IV, the rest is the ciphertext
    byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
    // The buffer is 48 bytes: a 16-byte IV, then 32 bytes (two 16-byte blocks) of ciphertext. The
    // end index must equal the buffer length.
    byte[] ct = ArraysKt.copyOfRange(buffer, 16, 48);
    AesDecryptor aes = new AesDecryptor(secret.bytes, iv, null);
    byte[] plain = aes.decrypt(ct);
    // The key is cleared right after decrypt and before the string is built. A fresh table is
    // fetched on every call, so a cleared one is never reused.
    secret.clear();
    // Trimming drops surrounding whitespace from the decoded text, so a stored value cannot keep
    // leading or trailing spaces.
    return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
  }
}
