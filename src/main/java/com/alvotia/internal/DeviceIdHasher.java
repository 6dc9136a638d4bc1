/*
 * Turns an identifier into an opaque string tied to this install. It loads or creates an install
 * id stored under storageKey in EncryptedPrefs and joins that id to the identifier. The joined
 * bytes are sealed by PayloadCipher with a ByteTables key and a second key taken from a SeedDigest
 * of the id. The sealed bytes are then encoded by ByteCodec and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class DeviceIdHasher {

   public static final String storageKey = (String)ConfigHolder.storageKeyLazy.getValue();

   public static final AtomicReference<String> cachedInstallId = new AtomicReference<>();

   public static String hashIdentifier(String identifier) throws CloneNotSupportedException {
      String installId = EncryptedPrefs.readDecrypted(storageKey);
      // The first call on an install stores a random UUID, and later calls reuse it.
      if (installId == null) {
         installId = UUID.randomUUID().toString();
         EncryptedPrefs.writeValue(storageKey, installId);
      }

      // For example, install id "abc" and identifier "x" give "abc:x".
      String composite = installId + ":" + identifier;
      Charset charset = Charsets.UTF_8;
      byte[] compositeToBytes = composite.getBytes(charset);
      ByteSecret key = ByteTables.createSixteenByteTable();

      // The second key is derived from a digest of the install id.
      SeedDigest digest = new SeedDigest();
      digest.update(installId.getBytes(charset));
      // Only the first 16 bytes of the digest form the second key.
      byte[] updatedDigest = ArraysKt.copyOfRange(digest.digest(), 0, 16);
      return StringsKt.trim(new String(ByteCodec.encode(11, PayloadCipher.sealWithKeys(compositeToBytes, key, new ByteSecret(updatedDigest))), charset)).toString();
   }
}
