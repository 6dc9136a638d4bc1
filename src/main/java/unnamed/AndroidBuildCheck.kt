/*
 * Checks once whether android.os.Build loads, meaning an Android runtime.
 */
package unnamed

val isAndroid = kotlin.runCatching {
    Class.forName("android.os.Build")
}.isSuccess
