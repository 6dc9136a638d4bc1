package com.alvotia.internal;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.Constants;

/**
 * Decides whether two network lists count as the same fingerprint. matches() casts both arguments
 * to NetworkSettings lists, so any other type throws ClassCastException.
 */
public final class FingerprintMatcher implements Accumulator {
    public final CollectorHolder helper = new CollectorHolder();

    @Override
    public final boolean matches(Object a, Object b) {
        return matchLists((List<NetworkSettings>) a, (List<NetworkSettings>) b);
    }

    public final boolean matchLists(List<NetworkSettings> t, List<NetworkSettings> t2) {
        CollectorHolder holder = this.helper;
        holder.getClass();
        // If either list is null or empty, the comparison is skipped and the method returns true.
        if (t != null && !t.isEmpty() && t2 != null && !t2.isEmpty()) {
            // Only the first connected entry on each side is compared.
            Iterator<NetworkSettings> it = t.iterator();
            NetworkSettings first = null;
            while (it.hasNext()) {
                NetworkSettings next = it.next();
                if (next.connected) {
                    first = next;
                    break;
                }
            }
            Iterator<NetworkSettings> it2 = t2.iterator();
            NetworkSettings second = null;
            while (it2.hasNext()) {
                NetworkSettings next2 = it2.next();
                if (next2.connected) {
                    second = next2;
                    break;
                }
            }
            boolean sameNetwork;
            if (first != null && second != null) {
                holder.keyMapper.getClass();
                StringPair2 key = new StringPair2(first.ssid, first.mDeviceOrientationProvider);
                holder.keyMapper.getClass();
                StringPair2 key2 = new StringPair2(second.ssid, second.mDeviceOrientationProvider);
                // An entry whose ssid and mDeviceOrientationProvider are both null never counts as
                // the same connected network.
                sameNetwork = (first.ssid != null || first.mDeviceOrientationProvider != null) && Constants.areEqual(key, key2);
            } else {
                sameNetwork = false;
            }
            // The same connected network on both sides is not treated as a match
            if (sameNetwork) {
                return false;
            }
            int a = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(t, 10)), 16);
            LinkedHashMap linkedHashMap = new LinkedHashMap(a);
            for (NetworkSettings item : t) {
                holder.keyMapper.getClass();
                StringPair2 key3 = new StringPair2(item.ssid, item.mDeviceOrientationProvider);
                holder.weightMapper.getClass();
                // Weight is 2^(cacheSize/10), so each step of 10 doubles it. For example, -50
                // gives 2^-5 ≈ 0.031 and -70 gives 2^-7 ≈ 0.0078. A connected entry weighs three
                // times as much.
                double pow = Math.pow(2.0d, item.cacheSize / 10.0d);
                if (item.connected) {
                    pow *= 3.0d;
                }
                Pair pair = TuplesKt.to(key3, pow);
                // A duplicate key keeps its first insertion position but takes the last entry's
                // weight.
                linkedHashMap.put(pair.getFirst(), pair.getSecond());
            }
            int a3 = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(t2, 10)), 16);
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(a3);
            for (NetworkSettings item2 : t2) {
                holder.keyMapper.getClass();
                StringPair2 key4 = new StringPair2(item2.ssid, item2.mDeviceOrientationProvider);
                holder.weightMapper.getClass();
                double pow2 = Math.pow(2.0d, item2.cacheSize / 10.0d);
                if (item2.connected) {
                    pow2 *= 3.0d;
                }
                Pair pair2 = TuplesKt.to(key4, pow2);
                linkedHashMap2.put(pair2.getFirst(), pair2.getSecond());
            }
            // The lists match only when the distance is at most 0.15. Because the comparison is
            // negated, a NaN distance fails.
            if (!(CollectionMath.distance(linkedHashMap, linkedHashMap2) <= 0.15d)) {
                return false;
            }
        }
        return true;
    }
}
