/*
 * Collects event properties in a private map, where set takes only Int, Long, Double, Boolean or
 * String values, and setting a repeated key replaces its earlier value.
 */
package com.alvotia

class EventProperties {
    private val properties = mutableMapOf<String, Any?>()

    fun set(key: String, value: Int) {
        properties[key] = value
    }

    fun set(key: String, value: Long) {
        properties[key] = value
    }

    fun set(key: String, value: Double) {
        properties[key] = value
    }

    fun set(key: String, value: Boolean) {
        properties[key] = value
    }

    fun set(key: String, value: String) {
        properties[key] = value
    }

    fun remove(key: String) {
        properties.remove(key)
    }

    /**
     * Returns a copy, so later set or remove calls don't change it.
     */
    fun toMap(): Map<String, Any?> {
        return properties.toMap()
    }

    override fun toString(): String {
        return properties.toString()
    }
}
