/*
 * Country choice holding a name and an id; its TextProvider text is only the name.
 */
package com.fennenex.loginccid.Backend

import unnamed.TextProvider

class CountryDataOption(var name: String, var countryID: Int = 0) : TextProvider {

    override val text: String
        get() {
            return name
        }
}
