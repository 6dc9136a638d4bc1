package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import android.content.SharedPreferences;

import java.nio.charset.Charset;

import org.json.JSONObject;


/**
 * Values are stored encrypted in one SharedPreferences file under aliases derived from the keys.
 * The file is opened lazily on first use, so that use fails if the app context is not set yet.
 */
public final class EncryptedPrefs {
    public static final Lazy prefsLazy = LazyKt.lazy(PrefsProvider.INSTANCE);

    public static SharedPreferences getPrefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    public static final String prefsName = (String) ConfigHolder.prefsName.getValue();

    public static String readDecrypted(String key) {
        return getEncryptedValue(key);
    }

    /**
     * Returns null for a missing entry. An entry that fails to decode, decrypt or parse is
     * removed, and null is returned.
     */
    public static Object readObject(Function1 parser, String key) {
        Charset charset = Charsets.UTF_8;
        byte[] keyBytes = key.getBytes(charset);

        SeedDigest digest = new SeedDigest();
        digest.update(keyBytes);

        // Every method must derive the alias the same way: digest of the UTF-8 key, encoded, then
        // trimmed. Otherwise stored entries become unreachable.
        byte[] alias = ByteCodec.encode(2, digest.digest());
        String aliasName = StringsKt.trim(new String(alias, charset)).toString();

        SharedPreferences preferences = getPrefs();
        Object result = null;
        String data = preferences.getString(aliasName, null);
        if (data != null) {
            try {
                byte[] raw = ByteCodec.decode(3, data.getBytes());
                ByteSecret tableRef = ByteTables.createSecondSixteenByteTable();
                // Stored layout: the first 16 bytes are the IV and the rest is ciphertext.
                byte[] iv = ArraysKt.copyOfRange(raw, 0, 16);
                byte[] cipher = ArraysKt.copyOfRange(raw, 16, raw.length);

                AesDecryptor decryptor = new AesDecryptor(tableRef.bytes, iv, null);
                byte[] plainBytes = decryptor.decrypt(cipher);

                tableRef.clear();
                String plain = StringsKt.trim(new String(plainBytes, charset)).toString();
                // Parser exceptions land in the catch below too, so they also delete the entry.
                result = parser.invoke(new JSONObject(plain));
            } catch (Throwable err) {
                // Unreadable entries are dropped
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.remove(aliasName);
                editor.apply();
            }
        }

        return result;
    }

    public static String getEncryptedValue(String key) {
        Charset charset = Charsets.UTF_8;
        byte[] keyBytes = key.getBytes(charset);

        SeedDigest digest = new SeedDigest();
        digest.update(keyBytes);

        byte[] alias = ByteCodec.encode(2, digest.digest());
        String aliasName = StringsKt.trim(new String(alias, charset)).toString();

        SharedPreferences preferences = getPrefs();
        String data = preferences.getString(aliasName, null);
        // Unlike readObject, there is no catch here: decode or decrypt errors reach the caller.
        if (data != null) {
            byte[] raw = ByteCodec.decode(3, data.getBytes());
            ByteSecret tableRef = ByteTables.createSecondSixteenByteTable();
            byte[] iv = ArraysKt.copyOfRange(raw, 0, 16);
            byte[] cipher = ArraysKt.copyOfRange(raw, 16, raw.length);

            AesDecryptor decryptor = new AesDecryptor(tableRef.bytes, iv, null);
            byte[] plainBytes = decryptor.decrypt(cipher);

            tableRef.clear();
            String plain = StringsKt.trim(new String(plainBytes, charset)).toString();
            return plain;
        }

        return null;
    }

    public static Long readLong(String key) {
        Long value = null;
        try {
            String text = getEncryptedValue(key);
            if (text != null) {
                value = Long.parseLong(text);
            }
        } catch (Throwable err) {
            // Any failure, including text that is not a number, deletes the entry and returns
            // null.
            removeKey(key);
        }

        return value;
    }

    /**
     * A null value removes the key. Encryption or storage errors are swallowed, leaving any
     * earlier value in place. apply() writes asynchronously.
     */
    public static void writeValue(String key, Object value) {
        if (value != null) {
            String text = value.toString();
            try {
                Charset charset = Charsets.UTF_8;
                byte[] keyBytes = key.getBytes(charset);

                SeedDigest digest = new SeedDigest();
                digest.update(keyBytes);

                byte[] alias = ByteCodec.encode(2, digest.digest());
                String aliasName = StringsKt.trim(new String(alias, charset)).toString();
                String encrypted = PayloadCipher.encryptString(text);

                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putString(aliasName, encrypted);
                editor.apply();
            } catch (Throwable err) {
            }
        } else {
            removeKey(key);
        }
    }

    /**
     * Serializer, encryption and removal errors are all swallowed; the caller gets no signal.
     */
    public static void putObject(String key, Object value, Function1 serializer) {
        try {
            if (value != null) {
                String text = ((JSONObject) serializer.invoke(value)).toString();
                Charset charset = Charsets.UTF_8;
                byte[] keyBytes = key.getBytes(charset);

                SeedDigest digest = new SeedDigest();
                digest.update(keyBytes);

                byte[] alias = ByteCodec.encode(2, digest.digest());
                String aliasName = StringsKt.trim(new String(alias, charset)).toString();
                String encrypted = PayloadCipher.encryptString(text);

                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putString(aliasName, encrypted);
                editor.apply();
            } else {
                removeKey(key);
            }
        } catch (Throwable err) {
        }
    }

    /**
     * No catch here; failures reach the caller.
     */
    public static void removeKey(String key) {
        Charset charset = Charsets.UTF_8;
        byte[] keyBytes = key.getBytes(charset);

        SeedDigest digest = new SeedDigest();
        digest.update(keyBytes);

        byte[] alias = ByteCodec.encode(2, digest.digest());
        String aliasName = StringsKt.trim(new String(alias, charset)).toString();

        SharedPreferences preferences = getPrefs();

        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(aliasName);
        editor.apply();
    }
}
