package com.alvotia.internal;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class SignatureMatcher implements Accumulator {

    public final ComponentHolder helper = new ComponentHolder();

    @Override
    public final boolean isEqual(Object value1, Object value2) {
        return matchesSignatures((List) value1, (List) value2);
    }

    public final boolean matchesSignatures(List<CellInfoRecord> cellIds1, List<CellInfoRecord> cellIds2) {
        this.helper.getClass();
        boolean firstEmpty = cellIds1 == null || cellIds1.isEmpty();
        boolean secondEmpty = cellIds2 == null || cellIds2.isEmpty();
        boolean result = firstEmpty || secondEmpty || (Math.min(cellIds1.size(), cellIds2.size()) <= 1);
        if (result) {
            return true;
        }
        int capacity1 = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(cellIds1, 10)), 16);

        LinkedHashMap map1 = new LinkedHashMap(capacity1);
        Iterator it1 = cellIds1.iterator();
        while (it1.hasNext()) {
            CellInfoRecord record = (CellInfoRecord) it1.next();

            this.helper.primaryComponent.getClass();
            RangeKey key = new RangeKey(
                    record.cellId,
                    record.locationCode,
                    record.mccText,
                    record.mncText
            );

            this.helper.secondaryComponent.getClass();
            Pair pair = TuplesKt.to(key, Math.pow(2.0D, (double) record.signalDbm / 10));

            map1.put(pair.getFirst(), pair.getSecond());
        }

        int capacity2 = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(cellIds2, 10)), 16);

        LinkedHashMap map2 = new LinkedHashMap(capacity2);
        Iterator it2 = cellIds2.iterator();
        while (it2.hasNext()) {
            CellInfoRecord record = (CellInfoRecord) it2.next();

            this.helper.primaryComponent.getClass();
            RangeKey key = new RangeKey(
                    record.cellId,
                    record.locationCode,
                    record.mccText,
                    record.mncText
            );

            this.helper.secondaryComponent.getClass();
            Pair pair = TuplesKt.to(key, Math.pow(2.0D, (double) record.signalDbm / 10));

            map2.put(pair.getFirst(), pair.getSecond());
        }
        double overlap = CollectionMath.weightedOverlap(map1, map2);
        return overlap <= 0.6D;
    }
}
