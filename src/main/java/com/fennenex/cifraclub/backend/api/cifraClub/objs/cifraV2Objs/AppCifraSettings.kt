/*
 * Holds nullable font size, left-handed and night-mode display settings.
 */
package com.fennenex.cifraclub.backend.api.cifraClub.objs.cifraV2Objs

class AppCifraSettings {

        var fontSize: Int? = null

        var isLeftHanded: Boolean? = null

        var nightMode: Boolean? = null
}
