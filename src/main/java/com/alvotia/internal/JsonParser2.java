package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a JSON object back into a ListMapPair, the reverse of ListMapPairSerializer.
 */
public final class JsonParser2 extends Lambda implements Function1 {

   public static final JsonParser2 INSTANCE = new JsonParser2();

   public JsonParser2() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      try {
         JSONObject json = (JSONObject) value;
         String listKey = PayloadSerializer.jsonArrayKey;
         // isNull is true both when the key is absent and when it holds JSON null. Either case
         // gives a null list rather than an empty one.
         boolean listMissing = json.isNull(listKey);
         Map<String, String> map = null;
         ArrayList<String> list;
         if (!listMissing) {
            list = new ArrayList<>();
            JSONArray array = json.getJSONArray(listKey);
            int length = array.length();
            // the helper appends the entry at the given index and returns the next index
            for (int i = 0; i < length; i = JsonStringCollector.appendJsonString(array, i, list, i, 1)) {
            }
         } else {
            list = null;
         }

         String mapKey = PayloadSerializer.jsonMapKey;
         // The same rule applies to the map. LinkedHashMap keeps the order the JSON keys iterate
         // in.
         if (!json.isNull(mapKey)) {
            map = new LinkedHashMap<>();
            JSONObject mapJson = json.getJSONObject(mapKey);
            Iterator<String> keys = mapJson.keys();
            while (keys.hasNext()) {
               String key = keys.next();
               map.put(key, mapJson.getString(key));
            }
         }

         return new ListMapPair(list, map);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked JSON exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
