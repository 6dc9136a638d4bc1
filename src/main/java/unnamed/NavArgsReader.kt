/*
 * Reads the product id and activated status from a navigation back-stack entry, returning null
 * when the entry or its arguments are missing.
 */
package unnamed

import androidx.navigation.NavBackStackEntry

object NavArgsReader {
    fun getProductId(navBackStackEntry: NavBackStackEntry?): String? {
        return navBackStackEntry?.arguments?.getString("product_id")
    }

    fun getActivatedStatus(navBackStackEntry: NavBackStackEntry?): Boolean? {
        // Bundle.getBoolean returns false for a missing key, so null comes only from a missing
        // entry or missing arguments.
        return navBackStackEntry?.arguments?.getBoolean("activated_status")
    }
}
