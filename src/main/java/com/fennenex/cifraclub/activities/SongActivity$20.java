/*
 * Table that turns a ConfigItem type into the small case number used by the switch statements in
 * SongActivity: 1 auto-scroll, 2 chords, 3 version, 4 instrument, 5 tabs, 6 tone, 7 tuning, 8
 * capo, 9 left-handed, 10 premium. A type value t is looked up at index t - 1. Each assignment is
 * wrapped so that a missing type constant leaves its slot at 0, and the callers then take their
 * default branch.
 */
package com.fennenex.cifraclub.Activities;

import unnamed.ConfigItem;

final class SongActivity$20 {
    /**
     * Read by applyConfigChanges, onConfigItemClick and the close handler in showConfigDialog. A
     * slot that is never assigned holds 0, which matches no case.
     */
    static final int[] switchMap;

    static {
        // The table has one slot per entry of ConfigItemType.values(). Types are numbered from 1,
        // so the index is type - 1.
        switchMap = new int[ConfigItem.ConfigItemType.values().length];

        try {
            switchMap[ConfigItem.ConfigItemType.AUTOSCROLL - 1] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            switchMap[ConfigItem.ConfigItemType.CHORDS - 1] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            switchMap[ConfigItem.ConfigItemType.VERSION - 1] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            switchMap[ConfigItem.ConfigItemType.INSTRUMENT - 1] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            switchMap[ConfigItem.ConfigItemType.TABS - 1] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            switchMap[ConfigItem.ConfigItemType.TONE - 1] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            switchMap[ConfigItem.ConfigItemType.TUNING - 1] = 7;
        } catch (NoSuchFieldError e) {
        }

        try {
            switchMap[ConfigItem.ConfigItemType.CAPO - 1] = 8;
        } catch (NoSuchFieldError e) {
        }

        try {
            switchMap[ConfigItem.ConfigItemType.LEFT_HANDED - 1] = 9;
        } catch (NoSuchFieldError e) {
        }

        try {
            switchMap[ConfigItem.ConfigItemType.PREMIUM - 1] = 10;
        } catch (NoSuchFieldError e) {
        }

    }
}
