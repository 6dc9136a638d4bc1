/*
 * Callback interface whose single method does nothing unless overridden.
 */
package unnamed

interface SignUpResultListener {
    fun run2() {}
}
