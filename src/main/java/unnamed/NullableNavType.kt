/*
 * Base NavType for navigation arguments that allow null values.
 */
package unnamed

import androidx.navigation.NavType

abstract class NullableNavType<T> : NavType<T>(true)
