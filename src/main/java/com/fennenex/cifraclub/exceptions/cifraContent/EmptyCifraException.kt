/*
 * Content exception with a caller-supplied message; registerException sends it to the crash
 * reporter singleton.
 */
package com.fennenex.cifraclub.exceptions.cifraContent

import unnamed.CrashReporter

class EmptyCifraException(override val message: String) : CifraContentException(message) {

    override fun registerException() {
        CrashReporter.getInstance().report(this)
    }

}
