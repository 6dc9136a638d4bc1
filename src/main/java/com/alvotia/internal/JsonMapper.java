/*
 * Builds a JSONObject from a ListFlagHolder. Its items become a JSON array under arrayKey, with
 * one object per ProfileSettings, and its flag goes under flagKey. The two top-level key names are
 * decrypted once in the static block; the per-field names come from ProfileSettingsKeys. Each
 * value is written only when non-null, so absent values are left out rather than stored as JSON
 * null, and any exception is rethrown unchanged through sneakyThrow.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonMapper {

   /**
    * Name of the array of settings objects, assigned once in the static block.
    */
   public static final String arrayKey;

   /**
    * Name of the top-level flag entry.
    */
   public static final String flagKey;

   // Both keys are stored encrypted and decrypted once when the class loads.
   static {
       byte[] encryptedArrayKey = {};
       KeyMaterial arrayKeyMaterial = KeyTables.createSecondSixteenByteTable();
       // Bytes 0 to 15 are the IV and bytes 16 to 31 the ciphertext; the flag key uses the same
       // layout.
       byte[] arrayKeyIv = ArraysKt.copyOfRange(encryptedArrayKey, 0, 16);
       byte[] arrayKeyData = ArraysKt.copyOfRange(encryptedArrayKey, 16, 32);
       byte[] arrayKeyBytes = new StringCipher(arrayKeyMaterial.key, arrayKeyIv, null).decrypt(arrayKeyData);
       // Destroyed after decryption; the flag key builds its own KeyMaterial rather than reusing
       // this one.
       arrayKeyMaterial.destroy();
       Charset defaultCharset = Charsets.UTF_8;
       arrayKey = StringsKt.trim(new String(arrayKeyBytes, defaultCharset)).toString();

       byte[] encryptedFlagKey = {};
       KeyMaterial flagKeyMaterial = KeyTables.createSecondSixteenByteTable();
       byte[] flagKeyIv = ArraysKt.copyOfRange(encryptedFlagKey, 0, 16);
       byte[] flagKeyData = ArraysKt.copyOfRange(encryptedFlagKey, 16, 32);
       byte[] flagKeyBytes = new StringCipher(flagKeyMaterial.key, flagKeyIv, null).decrypt(flagKeyData);
       flagKeyMaterial.destroy();
       flagKey = StringsKt.trim(new String(flagKeyBytes, defaultCharset)).toString();
   }

   /**
    * Returns a new object each call: with items and flag both null the result is {}, and an empty
    * items list gives an empty array under arrayKey.
    */
   public static JSONObject toJson(ListFlagHolder listBody) {
       try {
           JSONObject jsonObject = new JSONObject();
           // With null items, arrayKey is left out entirely rather than written as an empty array.
           if (listBody.items != null) {
               JSONArray jsonArray = new JSONArray();
               // Array order follows the iteration order of items.
               Iterator<ProfileSettings> iterator = listBody.items.iterator();

               while(iterator.hasNext()) {
                   ProfileSettings settings = iterator.next();

                   JSONObject jsonObj = new JSONObject();
                   // Each field uses its own key from ProfileSettingsKeys; if put throws, such as
                   // JSONException for a null key, the catch below rethrows it.
                   if (settings.pageCount != null) {
                       jsonObj.put(ProfileSettingsKeys.pageCountKey, settings.pageCount);
                   }
                   if (settings.userAgent != null) {
                       jsonObj.put(ProfileSettingsKeys.userAgentKey, settings.userAgent);
                   }
                   if (settings.enabledFlag != null) {
                       jsonObj.put(ProfileSettingsKeys.enabledFlagKey, settings.enabledFlag);
                   }
                   if (settings.verifiedFlag != null) {
                       jsonObj.put(ProfileSettingsKeys.verifiedFlagKey, settings.verifiedFlag);
                   }
                   if (settings.cacheFlag != null) {
                       jsonObj.put(ProfileSettingsKeys.cacheFlagKey, settings.cacheFlag);
                   }
                   if (settings.retryFlag != null) {
                       jsonObj.put(ProfileSettingsKeys.retryFlagKey, settings.retryFlag);
                   }
                   if (settings.debugFlag != null) {
                       jsonObj.put(ProfileSettingsKeys.debugFlagKey, settings.debugFlag);
                   }
                   if (settings.activeFlag != null) {
                       jsonObj.put(ProfileSettingsKeys.activeFlagKey, settings.activeFlag);
                   }
                   if (settings.trackingFlag != null) {
                       jsonObj.put(ProfileSettingsKeys.trackingFlagKey, settings.trackingFlag);
                   }
                   if (settings.secureFlag != null) {
                       jsonObj.put(ProfileSettingsKeys.secureFlagKey, settings.secureFlag);
                   }
                   if (settings.optOutFlag != null) {
                       jsonObj.put(ProfileSettingsKeys.optOutFlagKey, settings.optOutFlag);
                   }
                   // The tags are copied one by one in the set's iteration order, and an empty set
                   // writes an empty array.
                   if (settings.tagSet != null) {
                       JSONArray arr = new JSONArray();
                       Iterator<String> tagIterator = settings.tagSet.iterator();

                       while(tagIterator.hasNext()) {
                           String str = tagIterator.next();
                           arr.put(str);
                       }

                       jsonObj.put(ProfileSettingsKeys.tagSetKey, arr);
                   }

                   if (settings.sessionCount != null) {
                       jsonObj.put(ProfileSettingsKeys.sessionCountKey, settings.sessionCount);
                   }

                   if (settings.endpointUrl != null) {
                       jsonObj.put(ProfileSettingsKeys.endpointUrlKey, settings.endpointUrl);
                   }
                   if (settings.apiKey != null) {
                       jsonObj.put(ProfileSettingsKeys.apiKeyKey, settings.apiKey);
                   }

                   if (settings.timeoutSeconds != null) {
                       jsonObj.put(ProfileSettingsKeys.timeoutSecondsKey, settings.timeoutSeconds);
                   }

                   if (settings.maxRetries != null) {
                       jsonObj.put(ProfileSettingsKeys.maxRetriesKey, settings.maxRetries);
                   }

                   if (settings.batchSize != null) {
                       jsonObj.put(ProfileSettingsKeys.batchSizeKey, settings.batchSize);
                   }

                   if (settings.lastUpdateMillis != null) {
                       jsonObj.put(ProfileSettingsKeys.lastUpdateMillisKey, settings.lastUpdateMillis);
                   }
                   if (settings.locale != null) {
                       jsonObj.put(ProfileSettingsKeys.localeKey, settings.locale);
                   }
                   // Appended even when every field was null, which leaves {} in the array.
                   jsonArray.put(jsonObj);
               }

               // The array is attached only after the loop finishes, so a throw inside the loop
               // returns nothing partial.
               jsonObject.put(arrayKey, jsonArray);
           }

           // The flag is written whether or not items is null.
           if (listBody.flag != null) {
               jsonObject.put(flagKey, listBody.flag);
           }

           return jsonObject;
       } catch (Throwable thrown) {
           throw sneakyThrow(thrown);
       }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       // At the call site T is inferred as RuntimeException, and the cast is erased at runtime, so
       // the same exception object propagates with no throws clause needed.
       throw (T) thrown;
   }

}
