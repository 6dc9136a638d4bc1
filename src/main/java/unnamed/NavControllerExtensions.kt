/*
 * Lets navigation take route objects. Each helper reads the object's route string and passes it,
 * with the given builder lambda, to the string-based NavController or NavOptionsBuilder call.
 */
package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

fun NavController.navigateTo(
    direction: NavRouteData,
    navOptionsBuilder: NavOptionsBuilder.() -> Unit = {}
) {
    return this.navigate(direction.route, navOptionsBuilder)
}

fun NavOptionsBuilder.popUpTo(route: RouteProvider, popUpToBuilder: PopUpToBuilder.() -> Unit) {
    return popUpTo(route.route, popUpToBuilder)
}
