/*
 * Keeps the cifra left-handed and show-tabs flags in sync with a private SharedPreferences file.
 * The init block loads the stored values, and every assignment after that persists through an
 * observable delegate.
 */
package com.fennenex.cifraclub.backend.api.cifraClub.objs.cifraV2Objs

import android.content.Context
import android.content.SharedPreferences

import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R

import kotlin.properties.Delegates

/**
 * Classe responsável por salvar as configurações atuais das cifras
 */
class CifraViewSettings {

    companion object {
        // Arquivo onde as preferências serão salvas
        const val sharedSettings = "CIFRA_VIEW_SETTINGS"
        const val leftHandedDefault = false
        const val showTabsDefault = true
    }

    lateinit var sharedPref: SharedPreferences
    lateinit var leftHandedKey: String
    lateinit var showTabsKey: String

    /**
     * Every assignment writes the new value with apply, which commits in the background. The
     * observer runs only on assignment, so the lateinit fields are not read before init sets them.
     */
    var leftHanded: Boolean by Delegates.observable(leftHandedDefault) { _, _, new ->
        with(sharedPref.edit()) {
            putBoolean(leftHandedKey, new)
            apply()
        }
    }

    var showTabs: Boolean by Delegates.observable(showTabsDefault) { kProperty, kOldValue, kNewValue ->
        with(sharedPref.edit()) {
            putBoolean(showTabsKey, kNewValue)
            apply()
        }
    }

    /**
     * sharedPref and both keys must be set before leftHanded and showTabs are assigned, because
     * those assignments run the observers that use them. As a result, the stored values are
     * written back once on each construction.
     */
    init {
        with(CifraClubApp.appContext) {
            sharedPref = this.getSharedPreferences(sharedSettings, Context.MODE_PRIVATE)
            leftHandedKey = this.getString(R.string.cifra_setting_left_handed_key)
            showTabsKey = this.getString(R.string.cifra_setting_show_tabs_key)

            leftHanded = sharedPref.getBoolean(leftHandedKey, leftHandedDefault)
            showTabs = sharedPref.getBoolean(showTabsKey, showTabsDefault)
        }
    }

}
