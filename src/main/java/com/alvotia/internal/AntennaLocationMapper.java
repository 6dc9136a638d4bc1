/*
 * Converts an NFC antenna description into an IntPair of its X and Y location, either through the
 * untyped Encoder entry point or directly.
 */
package com.alvotia.internal;

import android.nfc.AvailableNfcAntenna;

public final class AntennaLocationMapper implements Encoder {
   @Override
   public final Object convert(Object input) {
      return toPoint((AvailableNfcAntenna) input);
   }

   public static IntPair toPoint(AvailableNfcAntenna antenna) {
      return new IntPair(antenna.getLocationX(), antenna.getLocationY());
   }
}
