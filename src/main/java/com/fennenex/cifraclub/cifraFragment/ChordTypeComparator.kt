/*
 * Orders string–instrument pairs by the instrument's ordinal alone, so pairs sharing an instrument
 * compare equal.
 */
package com.fennenex.cifraclub.cifraFragment

import unnamed.Instrument

internal class ChordTypeComparator<T> : Comparator<Pair<String, Instrument>> {
    override fun compare(o1: Pair<String, Instrument>?, o2: Pair<String, Instrument>?): Int {
        return o1!!.second.ordinal.compareTo(o2!!.second.ordinal)
    }
}
