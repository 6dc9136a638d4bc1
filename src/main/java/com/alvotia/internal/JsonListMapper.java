package com.alvotia.internal;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonListMapper {

    public static final String keyHosts = PayloadCipher.decryptToString(new byte[]{});

    public static final String keyPaths = PayloadCipher.decryptToString(new byte[]{});

    public static final String keyTags = PayloadCipher.decryptToString(new byte[]{});

    public static final String keyToken = PayloadCipher.decryptToString(new byte[]{});

    public static final String keyEndpoint = PayloadCipher.decryptToString(new byte[]{});


    public static final String keyHeaders = PayloadCipher.decryptToString(new byte[]{});

    public static JSONObject toJson(ConfigBundle res) {
        try {
            JSONObject output = new JSONObject();
            if(res.hosts != null) {
                JSONArray hostArray = new JSONArray();
                Iterator<String> hostIterator = res.hosts.iterator();
                while(hostIterator.hasNext()) {
                    String host = (String)hostIterator.next();
                    hostArray.put(host);
                }
                output.put(JsonListMapper.keyHosts, hostArray);
            }
            if(res.paths != null) {
                JSONArray pathArray = new JSONArray();
                Iterator<String> pathIterator = res.paths.iterator();
                while(pathIterator.hasNext()) {
                    String path = (String)pathIterator.next();
                    pathArray.put(path);
                }
                output.put(JsonListMapper.keyPaths, pathArray);
            }
            if(res.tags != null) {
                JSONArray tagArray = new JSONArray();
                Iterator<String> tagIterator = res.tags.iterator();
                while(tagIterator.hasNext()) {
                    String tag = (String)tagIterator.next();
                    tagArray.put(tag);
                }
                output.put(JsonListMapper.keyTags, tagArray);
            }
            String value = res.token;
            if(value != null) {
                output.put(JsonListMapper.keyToken, value);
            }
            value = res.endpoint;
            if(value != null) {
                output.put(JsonListMapper.keyEndpoint, value);
            }
            if(res.headers != null) {
                JSONObject headerObject = new JSONObject();
                for (Map.Entry<String, String> entry : res.headers.entrySet()) {
                    headerObject.put(entry.getKey(), entry.getValue());
                }
                output.put(JsonListMapper.keyHeaders, headerObject);
            }
            return output;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
