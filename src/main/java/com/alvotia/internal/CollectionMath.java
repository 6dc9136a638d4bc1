/*
 * Two stateless helpers: a ratio of how much value two maps share by key, and a recursive
 * enumeration of every subset of a list.
 */
package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CollectionMath {

  // Share of the total weight held by keys present in both maps
  public static final double weightedOverlap(LinkedHashMap map1, LinkedHashMap map2) {
    // The denominator counts every value of both maps, not only the shared keys, and the values
    // are expected to be Doubles.
    double total = CollectionsKt.sumOfDouble(map1.values()) + CollectionsKt.sumOfDouble(map2.values());

    boolean isZeroTotal = total == 0.0;
    // A zero total, for example when both maps are empty, returns 0.0 instead of dividing by zero.
    if (!isZeroTotal) {
      LinkedHashMap commonMap1 = new LinkedHashMap();
      Iterator iterator1 = map1.entrySet().iterator();
      while (iterator1.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator1.next();
        if (map2.containsKey(entry.getKey())) {
          commonMap1.put(entry.getKey(), entry.getValue());
        }
      }
      double sum1 = CollectionsKt.sumOfDouble(commonMap1.values());

      LinkedHashMap commonMap2 = new LinkedHashMap();
      Iterator iterator2 = map2.entrySet().iterator();
      while (iterator2.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator2.next();
        if (map1.containsKey(entry.getKey())) {
          commonMap2.put(entry.getKey(), entry.getValue());
        }
      }
      double sum2 = CollectionsKt.sumOfDouble(commonMap2.values());

      // Example: map1 {a=2, b=3} and map2 {b=1, c=4} give a total of 10, and the shared key b
      // gives sum1 3 and sum2 1, so the result is 0.4.
      return (sum1 + sum2) / total;
    }
    return 0.0;
  }

  // Adds every subset of list (from index on) to result, each extending current
  public static final void collectCombinations(
      ArrayList result, ArrayList list, ArrayList current, int index) {
    // Base case: a decision was made for every index, so current is one finished subset; n items
    // yield 2^n subsets, and an empty list yields one empty subset.
    if (index == list.size()) {
      result.add(current);
      return;
    }
    // The branch that leaves the item out runs first, on a copy. Then the item is appended to
    // current, which mutates the caller's list, and a fresh copy goes to the branch that keeps it.
    // For [x, y] the order is [], [y], [x], [x, y].
    ArrayList newCurrent = new ArrayList(current);
    collectCombinations(result, list, newCurrent, index + 1);
    current.add(list.get(index));
    collectCombinations(result, list, new ArrayList(current), index + 1);
  }
}
