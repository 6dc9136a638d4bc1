package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.CifraV2Models

import com.fennenex.cifraclub.Backend.Cifra.Instrument
import com.fennenex.cifraclub.Enums.Capo
import com.fennenex.cifraclub.Enums.Tuning

/**
 * The facade compares this capo and tuning against the song's own values.
 */
class CifraLocalSettings(var capo: Capo, var tuning: Tuning, var instrument: Instrument, var scrollSpeed: Float) {
}
