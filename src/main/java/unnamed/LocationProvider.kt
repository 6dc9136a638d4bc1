/*
 * Declares a single call that returns a LocationData.
 */
package unnamed

interface LocationProvider {

    fun getLocation(): LocationData
}
