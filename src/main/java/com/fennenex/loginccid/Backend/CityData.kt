/*
 * City record whose TextProvider text reads "name / acronym"; the two-argument constructor leaves
 * acronym empty, so that text ends in " / ".
 */
package com.fennenex.loginccid.Backend

import unnamed.TextProvider

class CityData() : TextProvider {

    override val text: String get() {
        return "${name} / ${acronym}"
    }

    constructor(id: Int, name: String) : this() {
        this.id = id
        this.name = name
    }

    var id_state:Int = 0
    var name:String = ""
    var acronym:String = ""
    var id:Int = 0
}
