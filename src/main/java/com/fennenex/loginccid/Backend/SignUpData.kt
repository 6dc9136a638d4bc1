/*
 * Mutable holder for sign-up form input. regID is read from the AppConfig session when each
 * instance is built. The @Transient local image URI and cover path are skipped by any
 * serialization that honours Java transient fields.
 */
package com.fennenex.loginccid.Backend

import android.net.Uri
import unnamed.AppConfig

class SignUpData {
    var clientMutationId: String = ""
    var regID: RegIDInput? = AppConfig.session().regIDInput()
    var month = 0
    var day = 0
    var year = 0
    @Transient var imageURI: Uri? = null
    var picture: String? = null
    @Transient var coverPath: String? = null
    var cover: String? = null
    var coverPosition: Int? = null
    var countryID = 0
    var cityID: Int? = null
    var name: String = ""
    var email: String = ""
    var password: String = ""
}
