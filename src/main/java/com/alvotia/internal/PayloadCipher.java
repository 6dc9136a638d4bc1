/*
 * Static helpers that encrypt and decrypt strings and byte payloads with AesDecryptor, built from
 * a key, an IV and an optional MAC key. The string helpers take their key from ByteTables and pass
 * bytes through ByteCodec to get text. The byte helpers add deflate compression, an HMAC tag over
 * the IV and ciphertext, and an RSA-PSS signer from the shared dependency container. The string
 * helpers clear their ByteSecret once the cipher has run.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;


public final class PayloadCipher {

   /**
    * Decodes the text with ByteCodec, then picks one of two layouts by checking whether the first
    * 16 bytes match a marker prefix.
    */
   public static String decryptString(String encoded) {
      byte[] decoded = ByteCodec.convert(2, encoded.getBytes());
      ByteSecret secret = ByteTables.createSecondSixteenByteTable();
      // Empty decoded input is rejected with SecurityException before any key is used.
      if (decoded.length == 0) {
         throw new SecurityException();
      } else {
         byte[] marker = new byte[]{};
         boolean hasMarker;
         // Input shorter than 16 bytes cannot hold the prefix, so it always takes the fixed-IV
         // branch.
         if (decoded.length >= 16) {
            byte[] prefix = ArraysKt.copyOfRange(decoded, 0, 16);
            hasMarker = Arrays.equals(prefix, marker);
            // Both compared buffers are zeroed right after the comparison.
            Arrays.fill(prefix, (byte)0);
            Arrays.fill(marker, (byte)0);
         } else {
            hasMarker = false;
         }

         String result;
         if (hasMarker) {
            byte[] key = secret.bytes;
            // Marker branch: the bytes after the prefix are decrypted with the table key and an IV
            // taken from the first 16 bytes of a SeedDigest over a new random UUID string.
            SeedDigest digest = new SeedDigest();
            String seed = UUID.randomUUID().toString();
            Charset charset = Charsets.UTF_8;
            digest.update(seed.getBytes(charset));
            byte[] iv = ArraysKt.copyOfRange(digest.digest(), 0, 16);
            byte[] decrypted = new AesDecryptor(key, iv, null).decrypt(ArraysKt.copyOfRange(decoded, 16, decoded.length));
            // A random IV only garbles the first block, which is dropped here.
            byte[] plain = ArraysKt.copyOfRange(decrypted, 16, decrypted.length);
            secret.clear();
            result = StringsKt.trim(new String(plain, charset)).toString();
         } else {
            // Fixed-IV branch: the whole decoded buffer is decrypted with a constant IV, which is
            // zeroed afterwards.
            byte[] iv = new byte[]{65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65};
            AesDecryptor cipher = new AesDecryptor(secret.bytes, iv, null);
            byte[] decrypted = cipher.decrypt(decoded);
            Arrays.fill(iv, (byte)0);
            secret.clear();
            Charset charset = Charsets.UTF_8;
            result = new String(decrypted, charset);
            // Whitespace at both ends is trimmed before the text is returned.
            result = StringsKt.trim(result).toString();
         }

         return result;
      }
   }

   /**
    * Expects the IV in the first 16 bytes and ciphertext after it, the layout sealWithKeys and
    * encryptString build; a payload shorter than 16 bytes makes copyOfRange throw.
    */
   public static String decryptToString(byte[] payload) {
      ByteSecret secret = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(payload, 0, 16);
      byte[] body = ArraysKt.copyOfRange(payload, 16, payload.length);
      AesDecryptor cipher = new AesDecryptor(secret.bytes, iv, null);
      byte[] decrypted = cipher.decrypt(body);
      secret.clear();
      Charset charset = Charsets.UTF_8;
      String text = new String(decrypted, charset);
      return StringsKt.trim(text).toString();
   }

   // Payload layout: 16-byte IV, ciphertext, MAC tag; the plaintext is a 256-byte signature followed by deflated data.
   public static byte[] decryptBytes(byte[] payload) throws IOException {
      // The first 16 bytes are the IV; the rest is the body, cut below into ciphertext and a
      // trailing tag of cipher.tagLength bytes.
      byte[] iv = new byte[16];
      System.arraycopy(payload, 0, iv, 0, 16);
      int bodyLength = payload.length - 16;
      byte[] body = new byte[bodyLength];
      System.arraycopy(payload, 16, body, 0, payload.length - 16);
      byte[] cipherKey = ByteCodec.convert(0, new byte[]{});
      byte[] macKey = ByteCodec.convert(0, ByteTables.createFortyFourByteTable().bytes);
      AesDecryptor cipher = new AesDecryptor(cipherKey, iv, macKey);
      // Example: with a 100-byte body and tagLength t, the ciphertext is bytes 0 until 100 - t and
      // the tag is bytes 100 - t until 100.
      byte[] encrypted = ArraysKt.sliceArray(body, RangesKt.until(0, bodyLength - cipher.tagLength));
      byte[] tag = ArraysKt.sliceArray(body, RangesKt.until(bodyLength - cipher.tagLength, bodyLength));
      // The tag is recomputed as an HMAC over the IV and then the ciphertext, cut to tagLength,
      // and must match before anything is decrypted, so a changed payload throws SecurityException
      // without running the cipher.
      Hmac hmac = new Hmac(macKey);
      hmac.innerDigest.update(iv);
      hmac.innerDigest.update(encrypted);
      if (!Arrays.equals(ArraysKt.sliceArray(hmac.doFinal(), RangesKt.until(0, cipher.tagLength)), tag)) {
         throw new SecurityException();
      } else {
         byte[] decrypted = cipher.decrypt(encrypted);
         // The first 256 plaintext bytes are a signature over the rest; a plaintext shorter than
         // 256 bytes makes arraycopy throw IndexOutOfBoundsException.
         byte[] signature = new byte[256];
         System.arraycopy(decrypted, 0, signature, 0, 256);
         int dataLength = decrypted.length - 256;
         byte[] data = new byte[dataLength];
         System.arraycopy(decrypted, 256, data, 0, dataLength);
         // Only data that passes the primary signer's check is inflated and returned.
         if (!DependencyContainerHolder.getContainer().getRsaPssSigner().verify(data, signature)) {
            throw new SecurityException();
         } else {
            return ZlibDecompressor.inflate(data);
         }
      }
   }

   /**
    * Output is the signer-processed key, then the IV, the ciphertext and the tag; each call draws
    * a fresh 32-byte key and 16-byte IV from SecureRandom.
    */
   public static byte[] encryptBytes(byte[] data) throws IOException, CloneNotSupportedException {
      SecureRandom random = new SecureRandom();
      byte[] iv = new byte[16];
      random.nextBytes(iv);
      byte[] key = new byte[32];
      random.nextBytes(key);
      byte[] macKey = ByteCodec.convert(0, ByteTables.createFortyFourByteTable().bytes);
      AesDecryptor cipher = new AesDecryptor(key, iv, macKey);
      // Level 5 with nowrap set gives raw deflate output with no zlib header or checksum.
      Deflater deflater = new Deflater(5, true);
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      DeflaterOutputStream deflaterStream = new DeflaterOutputStream(stream, deflater);

      try {
         try {
            deflaterStream.write(data);
            deflaterStream.flush();
         } catch (Throwable error) {
            CloseableKt.closeFinally(deflaterStream, error);
            throw error;
         }
         // Closing the stream finishes the compressed data, but it does not free a Deflater passed
         // in from outside, so end() in finally releases it even when writing fails.
         CloseableKt.closeFinally(deflaterStream, null);
      } finally {
         deflater.end();
      }

      // Read only after the close, so the buffer holds the final compressed block.
      byte[] encrypted = cipher.encrypt(stream.toByteArray());
      Hmac hmac = new Hmac(macKey);
      hmac.innerDigest.update(iv);
      hmac.innerDigest.update(encrypted);
      byte[] tag = ArraysKt.sliceArray(hmac.doFinal(), RangesKt.until(0, cipher.tagLength));
      byte[] sealed = ArraysKt.plus(encrypted, tag);
      byte[] wrappedKey = DependencyContainerHolder.getContainer().getRsaPssSigner().sign(key);
      // The wrapped key has no length prefix, so a reader must know the signer's output size to
      // find where the IV starts.
      byte[] result = new byte[wrappedKey.length + 16 + sealed.length];
      System.arraycopy(wrappedKey, 0, result, 0, wrappedKey.length);
      System.arraycopy(iv, 0, result, wrappedKey.length, 16);
      System.arraycopy(sealed, 0, result, wrappedKey.length + 16, sealed.length);
      return result;
   }

   /**
    * Encrypts with the caller's key and IV and returns the IV followed by the ciphertext; both
    * secrets are cleared before return, so callers must not reuse them.
    */
   public static byte[] sealWithKeys(byte[] data, ByteSecret keySecret, ByteSecret ivSecret) throws CloneNotSupportedException {
      AesDecryptor cipher = new AesDecryptor(keySecret.bytes, ivSecret.bytes, null);
      byte[] encrypted = cipher.encrypt(data);
      byte[] iv = ivSecret.bytes;

      byte[] result;
      try {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         // The stream copies the IV bytes here, so clearing ivSecret afterwards does not change
         // the result.
         stream.write(iv);
         stream.write(encrypted);
         result = stream.toByteArray();
      } catch (IOException e) {
         // An IOException from the in-memory stream is rethrown as SecurityException, so callers
         // handle one exception type.
         throw new SecurityException(e);
      }

      keySecret.clear();
      ivSecret.clear();
      return result;
   }

   /**
    * Same key, IV, ciphertext and tag layout as encryptBytes, but for UTF-8 text, with the MAC key
    * from its own ByteCodec call and the key passed through the backup signer.
    */
   public static String encryptPacked(String text) throws IOException, CloneNotSupportedException {
      byte[] bytes = text.getBytes(Charsets.UTF_8);
      SecureRandom random = new SecureRandom();
      byte[] iv = new byte[16];
      random.nextBytes(iv);
      byte[] key = new byte[32];
      random.nextBytes(key);
      byte[] macKey = ByteCodec.convert(0, new byte[]{});
      AesDecryptor cipher = new AesDecryptor(key, iv, macKey);
      Deflater deflater = new Deflater(5, true);
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      DeflaterOutputStream deflaterStream = new DeflaterOutputStream(stream, deflater);

      try {
         try {
            deflaterStream.write(bytes);
            deflaterStream.flush();
         } catch (Throwable error) {
            CloseableKt.closeFinally(deflaterStream, error);
            throw error;
         }
         CloseableKt.closeFinally(deflaterStream, null);
      } finally {
         deflater.end();
      }

      byte[] encrypted = cipher.encrypt(stream.toByteArray());
      Hmac hmac = new Hmac(macKey);
      hmac.innerDigest.update(iv);
      hmac.innerDigest.update(encrypted);
      byte[] tag = ArraysKt.sliceArray(hmac.doFinal(), RangesKt.until(0, cipher.tagLength));
      byte[] sealed = ArraysKt.plus(encrypted, tag);
      byte[] wrappedKey = DependencyContainerHolder.getContainer().getBackupRsaPssSigner().sign(key);
      byte[] result = new byte[wrappedKey.length + 16 + sealed.length];
      System.arraycopy(wrappedKey, 0, result, 0, wrappedKey.length);
      System.arraycopy(iv, 0, result, wrappedKey.length, 16);
      System.arraycopy(sealed, 0, result, wrappedKey.length + 16, sealed.length);
      // The packed bytes become text through ByteCodec.wrap so the result can be stored or sent as
      // a String.
      return new String(ByteCodec.wrap(8, result), Charsets.UTF_8);
   }

   /**
    * Builds the IV-then-ciphertext layout that decryptToString reads: the table key, an IV from a
    * SeedDigest over a random UUID string, then ByteCodec encoding and trimming.
    */
   public static String encryptString(String text) throws CloneNotSupportedException {
      Charset charset = Charsets.UTF_8;
      byte[] bytes = text.getBytes(charset);
      ByteSecret secret = ByteTables.createSecondSixteenByteTable();
      SeedDigest digest = new SeedDigest();
      String seed = UUID.randomUUID().toString();
      digest.update(seed.getBytes(charset));
      byte[] iv = ArraysKt.copyOfRange(digest.digest(), 0, 16);
      AesDecryptor cipher = new AesDecryptor(secret.bytes, iv, null);
      byte[] encrypted = cipher.encrypt(bytes);

      byte[] combined;
      try {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         stream.write(iv);
         stream.write(encrypted);
         combined = stream.toByteArray();
      } catch (IOException e) {
         throw new SecurityException(e);
      }

      // The key and IV are cleared only after the stream has copied the IV, so the output keeps
      // the real IV.
      secret.clear();
      Arrays.fill(iv, (byte)0);
      byte[] encoded = ByteCodec.encode(2, combined);
      String result = new String(encoded, charset);
      return StringsKt.trim(result).toString();
   }
}
