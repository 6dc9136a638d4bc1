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
            JSONObject jSONObject = new JSONObject();
            if (listWithFlag.items != null) {
                JSONArray jSONArray2 = new JSONArray();
                for (PackageRecord packageRecord : listWithFlag.items) {
                    JSONObject jSONObject2 = new JSONObject();
                    String name = packageRecord.name;
                    if (name != null) {
                        jSONObject2.put(EncodedStrings2.ident, name);
                    }
                    String version = packageRecord.version;
                    if (version != null) {
                        jSONObject2.put(EncodedStrings2.signature, version);
                    }
                    String installer = packageRecord.installer;
                    if (installer != null) {
                        jSONObject2.put(EncodedStrings2.status, installer);
                    }
                    Integer revision = packageRecord.revision;
                    if (revision != null) {
                        jSONObject2.put(EncodedStrings2.tag, revision.intValue());
                    }
                    Long installDate = packageRecord.installDate;
                    if (installDate != null) {
                        jSONObject2.put(EncodedStrings2.target, installDate.longValue());
                    }
                    String platform = packageRecord.platform;
                    if (platform != null) {
                        jSONObject2.put(EncodedStrings2.cookie, platform);
                    }
                    boolean enabled = packageRecord.enabled;
                    jSONObject2.put(EncodedStrings2.token, enabled);
                    if (packageRecord.sources != null) {
                        JSONArray jSONArray3 = new JSONArray();
                        Iterator<String> it = packageRecord.sources.iterator();
                        while (it.hasNext()) {
                            jSONArray3.put(it.next());
                        }
                        jSONObject2.put(EncodedStrings2.mode, jSONArray3);
                    }
                    Long updateDate = packageRecord.updateDate;
                    if (updateDate != null) {
                        jSONObject2.put(EncodedStrings2.register, updateDate.longValue());
                    }
                    jSONArray2.put(jSONObject2);
                }
                jSONObject.put(itemsKey, jSONArray2);
            }
            Boolean flag = listWithFlag.flag;
            if (flag != null) {
                jSONObject.put(flagKey, flag.booleanValue());
            }
            return jSONObject;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
