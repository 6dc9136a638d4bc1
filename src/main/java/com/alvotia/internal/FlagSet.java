/*
 * Pairs a list of PackageDetails with a map from DetectionFlags to an enabled Boolean, and answers
 * whether a given flag is satisfied. getCombinedFlags ORs the bit masks of every key, enabled or
 * not, to act as a quick filter. containsFlag then accepts a directly enabled entry. Failing that,
 * it searches the combinations of keys built by CollectionMath.collectCombinations for one whose
 * OR covers the flag's bits and whose members are all enabled.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FlagSet {

    public final List<PackageDetails> groups;
    public final Map<DetectionFlags, Boolean> flagMap;

    public FlagSet(List<PackageDetails> list, Map<DetectionFlags, Boolean> map) {
        this.groups = list;
        this.flagMap = map;
    }

    /**
     * Keys count whatever their Boolean value: masks 0b001 (enabled) and 0b100 (disabled) give
     * 0b101, and an empty map gives 0.
     */
    public final int getCombinedFlags() {
        Map<DetectionFlags, Boolean> map = flagMap;
        ArrayList flags = new ArrayList(map.size());
        for (Map.Entry<DetectionFlags, Boolean> entry : map.entrySet()) {
            flags.add(entry.getKey().getFlags());
        }
        Iterator it = flags.iterator();
        int sum = 0;
        while (it.hasNext()) {
            sum |= ((Number) it.next()).intValue();
        }
        return sum;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlagSet)) return false;
        FlagSet that = (FlagSet) other;
        if (!Intrinsics.areEqual(groups, that.groups)) return false;
        if (!Intrinsics.areEqual(flagMap, that.flagMap)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, with groups weighted by 31.
        return flagMap.hashCode() + (groups.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    // True if the flag is enabled directly, or some combination of enabled entries covers its bits.
    public final boolean containsFlag(DetectionFlags flag) {
        int flags = flag.getFlags();
        // Fast reject, because no combination can supply a bit that all keys together lack: for
        // flag 0b110 and combined 0b101, 0b101 & 0b110 = 0b100, which is not equal to 0b110, so
        // the result is false.
        if ((getCombinedFlags() & flags) != flags) return false;

        Boolean direct = flagMap.get(flag);
        // A null or false value falls through to the combination search.
        if (Intrinsics.areEqual(direct, true)) return true;

        Map<DetectionFlags, Boolean> map = flagMap;
        ArrayList combos = new ArrayList(map.size());
        for (Map.Entry<DetectionFlags, Boolean> entry : map.entrySet()) {
            combos.add(entry.getKey());
        }
        List result = new ArrayList();
        // collectCombinations fills result from the key list; each element is then read as a List
        // of DetectionFlags.
        CollectionMath.collectCombinations(result, combos, new ArrayList(), 0);
        List matches = new ArrayList();
        for (Object o : result) {
            List group = (List) o;
            boolean orSet = false;
            // A null group never qualifies.
            if (group != null) {
                Iterator it = group.iterator();
                int orRes = 0;
                while (it.hasNext()) {
                    orRes |= ((DetectionFlags) it.next()).getFlags();
                }
                if ((orRes & flags) == flags) {
                    orSet = true;
                }
            }
            boolean andSet = false;
            // Every member must be enabled: keys 0b010 and 0b100 cover flag 0b110 only if both map
            // to true.
            if (orSet) {
                boolean sum = true;
                Iterator it = group.iterator();
                while (it.hasNext()) {
                    DetectionFlags f = (DetectionFlags) it.next();
                    boolean bit = Intrinsics.areEqual(flagMap.get(f), true) ? true : false;
                    sum &= bit;
                }
                if (sum) {
                    andSet = true;
                }
            }
            if (andSet) {
                matches.add(o);
            }
        }
        // All qualifying groups are collected, though a single one is enough for true.
        return !matches.isEmpty();
    }
}
