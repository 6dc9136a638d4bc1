/*
 * Turns values held in three key-value stores into a state code of 1, 2 or 3. An explicit state
 * string in the state store decides alone. Otherwise, whether the primary and secondary stores
 * hold the primary value, and then their stored timestamps, decide. Every key and scope is a fixed
 * string taken from StringRegistry when the class initialises.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;


public final class StateResolver {

    /**
     * The primary and secondary stores are both read with the same primary key and scope, then
     * with their own timestamp keys.
     */
    public final KeyValueStore primaryStore;
    public final KeyValueStore secondaryStore;
    /**
     * Read first. Any value found here ends the resolution before the other stores are touched.
     */
    public final KeyValueStore stateStore;

    /**
     * The key and scope under which the state store keeps an explicit state string.
     */
    public static final String stateKey = (String) StringRegistry.stateKeyName.getValue();
    public static final String stateScope = (String) StringRegistry.stateScopeName.getValue();
    public static final String primaryKey = (String) StringRegistry.primaryKeyName.getValue();
    public static final String primaryScope = (String) StringRegistry.primaryScopeName.getValue();
    /**
     * The field read from the timestamp JSON document of each store.
     */
    public static final String timestampField = (String) StringRegistry.timestampFieldName.getValue();
    public static final String timestampScope = (String) StringRegistry.timestampScopeName.getValue();
    /**
     * The primary store's timestamp document sits under fallbackKey and the secondary store's
     * under fallbackTimestampKey, both in timestampScope.
     */
    public static final String fallbackKey = (String) StringRegistry.fallbackKeyName.getValue();
    public static final String fallbackTimestampKey = (String) StringRegistry.fallbackTimestampKeyName.getValue();

    public final int resolveState() {
        String storedState = this.stateStore.get(stateKey, stateScope);
        int state = 1;
        // The active value yields 1, and any other stored text yields 2.
        if (storedState != null) {
            if (!Intrinsics.areEqual(storedState, (String) StringRegistry.stateValueActive.getValue())) {
                Intrinsics.areEqual(storedState, (String) StringRegistry.stateValueInactive.getValue());
                state = 2;
            }
            return state;
        }

        String primaryValue = this.primaryStore.get(primaryKey, primaryScope);
        String secondaryValue = this.secondaryStore.get(primaryKey, primaryScope);
        // The outcome follows the case. A value only in the primary store returns 1, by skipping
        // to the end with state still 1. A value only in the secondary store reaches the
        // assignment of 2. Both or neither go on to the next checks.
        if (primaryValue == null || secondaryValue != null) {
            if (primaryValue != null || secondaryValue == null) {
                if (primaryValue == null) {
                    // Reached only when neither store holds the primary value.
                    return 3;
                }
                String primaryTimestampJson = this.primaryStore.get(fallbackKey, timestampScope);
                Long secondaryTimestamp = null;
                Long primaryTimestamp;
                if (primaryTimestampJson != null) {
                    try {
                        // optLong gives 0 when the field is absent or not numeric. So a parseable
                        // document without the field counts as timestamp 0, and only text that is
                        // not a JSON object counts as missing.
                        primaryTimestamp = new JSONObject(primaryTimestampJson).optLong(timestampField);
                    } catch (Throwable e) {
                        primaryTimestamp = null;
                    }
                } else {
                    primaryTimestamp = null;
                }

                String secondaryTimestampJson = this.secondaryStore.get(fallbackTimestampKey, timestampScope);
                if (secondaryTimestampJson != null) {
                    try {
                        secondaryTimestamp = new JSONObject(secondaryTimestampJson).optLong(timestampField);
                    } catch (Throwable e) {
                        // an unreadable timestamp counts as missing
                    }
                }

                // the primary store wins when its timestamp is newer or the only one present
                if (primaryTimestamp != null && secondaryTimestamp != null
                        ? primaryTimestamp.longValue() > secondaryTimestamp.longValue()
                        : primaryTimestamp != null) {
                    // Ties go to the secondary store: timestamps 200 and 200 give 2, while 200
                    // against 100 gives 1.
                    return state;
                }
            }
            // Reached when only the secondary store holds the value, or when both hold it and the
            // primary timestamp does not win.
            state = 2;
        }
        return state;
    }

    public StateResolver(KeyValueStore primaryStore, KeyValueStore secondaryStore, KeyValueStore stateStore) {
        super();
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.stateStore = stateStore;
    }
}
