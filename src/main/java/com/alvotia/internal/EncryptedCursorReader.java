package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import android.database.Cursor;


public final class EncryptedCursorReader {

    /**
     * The column must hold a non-null string, since a null value fails on getBytes.
     */
    public static final String readDecryptedColumn(Cursor cursor, int columnIndex) {
        // получаем зашифрованную строку из курсора
        String encoded = cursor.getString(columnIndex);
        // декодируем строку в байты
        byte[] decoded = ByteCodec.transform(3, encoded.getBytes());

        // decrypt bytes
        ByteSecret secretBs = ByteTables.createSecondSixteenByteTable();
        // The decoded bytes hold a 16-byte IV followed by the ciphertext, so they must be at least
        // 16 bytes long.
        byte[] IV = ArraysKt.copyOfRange(decoded, 0, 16);
        byte[] data = ArraysKt.copyOfRange(decoded, 16, decoded.length);
        byte[] decryptedBytes = (new AesDecryptor(secretBs.bytes, IV, null)).decrypt(data);
        // The key table is cleared as soon as decryption is done.
        secretBs.clear();

        // The decrypted bytes are read as UTF-8.
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}
