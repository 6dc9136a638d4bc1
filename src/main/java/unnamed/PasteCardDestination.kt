package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument

object PasteCardDestination : NavRoute<PasteCardDestination.NavArgs> {
  private const val NAME = "paste_card"
  /**
   * Gives "paste_card/{selectedFontType}"; the placeholder must match the argument name used in
   * asDefaultArguments and decodeEntry.
   */
  const val ROUTE: String = "$NAME/{selectedFontType}"

  public data class NavArgs(
    public val selectedFontType: FontFamily2,
  )

  public override val type: DestinationType = DestinationType.Default

  @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public override val routePattern: String = NAME

  public override val route: String = ROUTE

  public override fun asDefaultArguments(): List<NamedNavArgument> = listOf(navArgument("selectedFontType") {
      this.type = fontTypeNavType })

  public override fun asDefaultDeepLinks(): List<NavDeepLink> = super.asDefaultDeepLinks()

  public override fun decodeEntry(entry: NavBackStackEntry): NavArgs {
    // A missing argument throws rather than falling back to a default font.
    val navDataargs = NavArgs(selectedFontType = fontTypeNavType[entry,
        "selectedFontType"] as FontFamily2? ?: throw RuntimeException("'selectedFontType' argument is mandatory, but was not present!"),)
    return navDataargs
  }

  @Composable
  public override fun SetContent(
    navState: NavDestinationState<NavArgs>,
    dependenciesContainerBuilder: @Composable TypedStream<NavArgs>.() -> Unit,
  ) {
    // remember keeps one container across recompositions, while the builder runs on every
    // composition, before the get calls below need its entries.
    val composableDependencyContainer = remember { DependencyContainer(navState) }
    composableDependencyContainer.dependenciesContainerBuilder()
    val selectedFontType: FontFamily2 = navState.arguments.selectedFontType
    // The builder must supply a VoidCallback and a UnaryFunction<FontFamily2, Unit>, or these
    // lookups have nothing to return.
    FontTypeDialog(onDismiss = composableDependencyContainer.get<VoidCallback>(),
        onItemClick = composableDependencyContainer.get<UnaryFunction<FontFamily2, Unit>>(), selectedFontType =
        selectedFontType)
  }
}
