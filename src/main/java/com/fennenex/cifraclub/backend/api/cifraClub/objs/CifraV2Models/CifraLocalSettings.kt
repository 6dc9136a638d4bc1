/*
 * Holds four mutable settings together: capo position, tuning, instrument and a scroll speed.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.CifraV2Models

import unnamed.CapoPosition as Capo
import unnamed.Instrument
import unnamed.Tuning

class CifraLocalSettings(var capo: Capo, var tuning: Tuning, var instrument: Instrument, var scrollSpeed: Float) {
}
