package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportJsonWriter {
    public static final String itemsKey;
    public static final String flagKey;

    // Decrypts the JSON key names.
    static {
        byte[] bArr = new byte[0];
        ByteSecret createSecondSixteenByteTable = ByteTables.createSecondSixteenByteTable();
        String str = new String(new AesDecryptor(createSecondSixteenByteTable.bytes, ArraysKt.copyOfRange(bArr, 0, 16), null).decrypt(ArraysKt.copyOfRange(bArr, 16, 48)), Charsets.UTF_8);
        createSecondSixteenByteTable.clear();
        itemsKey = StringsKt.trim(str).toString();
        byte[] bArr2 = new byte[0];
        ByteSecret createSecondSixteenByteTable2 = ByteTables.createSecondSixteenByteTable();
        String str2 = new String(new AesDecryptor(createSecondSixteenByteTable2.bytes, ArraysKt.copyOfRange(bArr2, 0, 16), null).decrypt(ArraysKt.copyOfRange(bArr2, 16, 32)), Charsets.UTF_8);
        createSecondSixteenByteTable2.clear();
        flagKey = StringsKt.trim(str2).toString();
    }

    public static JSONObject write(ListWithFlag listWithFlag) {
        try {
            JSONObject json = new JSONObject();
            if (listWithFlag.items != null) {
                JSONArray itemsJson = new JSONArray();
                for (PackageRecord packageRecord : listWithFlag.items) {
                    JSONObject packageJson = new JSONObject();
                    String name = packageRecord.name;
                    if (name != null) {
                        packageJson.put(EncodedStrings2.ident, name);
                    }
                    String version = packageRecord.version;
                    if (version != null) {
                        packageJson.put(EncodedStrings2.signature, version);
                    }
                    String installer = packageRecord.installer;
                    if (installer != null) {
                        packageJson.put(EncodedStrings2.status, installer);
                    }
                    Integer revision = packageRecord.revision;
                    if (revision != null) {
                        packageJson.put(EncodedStrings2.tag, revision.intValue());
                    }
                    Long installDate = packageRecord.installDate;
                    if (installDate != null) {
                        packageJson.put(EncodedStrings2.target, installDate.longValue());
                    }
                    String platform = packageRecord.platform;
                    if (platform != null) {
                        packageJson.put(EncodedStrings2.cookie, platform);
                    }
                    boolean enabled = packageRecord.enabled;
                    packageJson.put(EncodedStrings2.token, enabled);
                    if (packageRecord.sources != null) {
                        JSONArray sourcesJson = new JSONArray();
                        Iterator<String> it = packageRecord.sources.iterator();
                        while (it.hasNext()) {
                            sourcesJson.put(it.next());
                        }
                        packageJson.put(EncodedStrings2.mode, sourcesJson);
                    }
                    Long updateDate = packageRecord.updateDate;
                    if (updateDate != null) {
                        packageJson.put(EncodedStrings2.register, updateDate.longValue());
                    }
                    itemsJson.put(packageJson);
                }
                json.put(itemsKey, itemsJson);
            }
            Boolean flag = listWithFlag.flag;
            if (flag != null) {
                json.put(flagKey, flag.booleanValue());
            }
            return json;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
