package com.alvotia.internal;

import java.nio.charset.Charset;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.iy5;
import unnamed.pm;
import unnamed.ra0;

public final class DeviceIdHasher {

   public static final String storageKey = (String)ConfigHolder.storageKeyLazy.getValue();

   public static final AtomicReference<String> cachedInstallId = new AtomicReference<>();

   public static String hashIdentifier(String identifier) throws CloneNotSupportedException {
      String installId = SecurePreferences.readDecrypted(storageKey);
      if (installId == null) {
         installId = UUID.randomUUID().toString();
         SecurePreferences.writeValue(storageKey, installId);
      }

      String composite = installId + ":" + identifier;
      Charset charset = ra0.b;
      byte[] compositeToBytes = composite.getBytes(charset);
      KeyMaterial key = KeyTables.createSixteenByteTable();

      // The second key is derived from a digest of the install id.
      SeedDigest digest = new SeedDigest();
      digest.update(installId.getBytes(charset));
      byte[] updatedDigest = pm.o(digest.digest(), 0, 16);
      return iy5.V0(EncodingUtils.encode(11, AesEncryptor.sealWithKeys(compositeToBytes, key, new KeyMaterial(updatedDigest)))).toString();
   }
}
