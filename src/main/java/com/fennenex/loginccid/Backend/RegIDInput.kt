/*
 * Carries registration identifiers with app and platform. appProvider and facebookPermissions are
 * transient fields, so serializers that honour transient skip them.
 */
package com.fennenex.loginccid.Backend

import unnamed.AppProvider
import unnamed.Platform

class RegIDInput (val regID: String = "",
                  val instanceID: String = "",
                  val app: String = "",
                  val platform: Platform? = null,
                  @Transient val appProvider: AppProvider,
                  @Transient val facebookPermissions: List<String>)
