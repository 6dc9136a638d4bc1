package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecordDeserializer extends Lambda implements Function1 {
    public static final RecordDeserializer INSTANCE = new RecordDeserializer();

    public RecordDeserializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            JSONObject json = (JSONObject) o;
            String nomLpKey = RequestJsonSerializer.keyListA;
            ArrayList<String> nomLp;
            if (json.isNull(nomLpKey)) {
                nomLp = null;
            } else {
                ArrayList<String> list = new ArrayList<>();
                JSONArray arr = json.getJSONArray(nomLpKey);
                int size = arr.length();
                for (int i = 0; i < size; i = JsonStringCollector.appendJsonString(arr, i, list, i, 1)) {
                }
                nomLp = list;
            }
            String specificAddresseesKey = RequestJsonSerializer.keyListB;
            ArrayList<String> specificAddressees;
            if (json.isNull(specificAddresseesKey)) {
                specificAddressees = null;
            } else {
                ArrayList<String> list = new ArrayList<>();
                JSONArray arr = json.getJSONArray(specificAddresseesKey);
                int size = arr.length();
                for (int i = 0; i < size; i = JsonStringCollector.appendJsonString(arr, i, list, i, 1)) {
                }
                specificAddressees = list;
            }
            String targetAddressesKey = RequestJsonSerializer.keyListC;
            ArrayList<String> targetAddresses;
            if (json.isNull(targetAddressesKey)) {
                targetAddresses = null;
            } else {
                ArrayList<String> list = new ArrayList<>();
                JSONArray arr = json.getJSONArray(targetAddressesKey);
                int size = arr.length();
                for (int i = 0; i < size; i = JsonStringCollector.appendJsonString(arr, i, list, i, 1)) {
                }
                targetAddresses = list;
            }
            String spKey = RequestJsonSerializer.keyFlagA;
            Boolean sp;
            if (!json.isNull(spKey)) {
                sp = json.getBoolean(spKey);
            } else {
                sp = null;
            }
            String fetchOptionsKey = RequestJsonSerializer.keyListD;
            ArrayList<String> fetchOptions;
            if (json.isNull(fetchOptionsKey)) {
                fetchOptions = null;
            } else {
                ArrayList<String> list = new ArrayList<>();
                JSONArray arr = json.getJSONArray(fetchOptionsKey);
                int size = arr.length();
                for (int i = 0; i < size; i = JsonStringCollector.appendJsonString(arr, i, list, i, 1)) {
                }
                fetchOptions = list;
            }
            String resultSerializerKey = RequestJsonSerializer.keyListE;
            ArrayList<String> resultSerializer;
            if (json.isNull(resultSerializerKey)) {
                resultSerializer = null;
            } else {
                ArrayList<String> list = new ArrayList<>();
                JSONArray arr = json.getJSONArray(resultSerializerKey);
                int size = arr.length();
                for (int i = 0; i < size; i = JsonStringCollector.appendJsonString(arr, i, list, i, 1)) {
                }
                resultSerializer = list;
            }
            String resultsKey = RequestJsonSerializer.keyListF;
            ArrayList<String> results;
            if (json.isNull(resultsKey)) {
                results = null;
            } else {
                ArrayList<String> list = new ArrayList<>();
                JSONArray arr = json.getJSONArray(resultsKey);
                int size = arr.length();
                for (int i = 0; i < size; i = JsonStringCollector.appendJsonString(arr, i, list, i, 1)) {
                }
                results = list;
            }
            String resumeTokenKey = RequestJsonSerializer.keyFlagB;
            Boolean resumeToken;
            if (!json.isNull(resumeTokenKey)) {
                resumeToken = json.getBoolean(resumeTokenKey);
            } else {
                resumeToken = null;
            }
            return new StringListConfig(nomLp, specificAddressees, targetAddresses, sp, fetchOptions, resultSerializer, results, resumeToken);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
