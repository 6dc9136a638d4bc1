/*
 * Base for content exceptions; each subclass decides how registerException records the exception.
 */
package com.fennenex.cifraclub.exceptions.cifraContent

abstract class CifraContentException(message: String) : Exception(message) {
    abstract fun registerException()
}
