package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import android.hardware.Sensor;

import java.util.ArrayList;
import java.util.List;

public final class SensorInfoCollector {
    // Returns null when no sensor reports a name or a vendor.
    public static ArrayList<StringPair> collectSensors(List<Sensor> sensors) {
        ArrayList<StringPair> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sensors, 10));
        for (Sensor sensor : sensors) {
            pairs.add(new StringPair(sensor.getName(), sensor.getVendor()));
        }

        ArrayList<StringPair> knownPairs = new ArrayList<>();
        for (StringPair pair : pairs) {
            if (pair.first != null || pair.second != null) {
                knownPairs.add(pair);
            }
        }
        return knownPairs.isEmpty() ? null : knownPairs;
    }
}
