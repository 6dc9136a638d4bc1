/*
 * Describes a navigation destination for a font type dialog with one required argument, the
 * selected font type, carried in the route. invoke writes the value into the route through the
 * font type registry's serializeValue. argsFrom reads it back from a Bundle or a SavedStateHandle
 * through the same registry and throws a RuntimeException when it is absent. Content shows
 * FontTypeDialog with that value and two callbacks taken from the destination's dependencies.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.navArgument

object PasteCardDestination : DestinationSpec<PasteCardDestination.NavArgs> {
  private const val NAME = "paste_card"
  /**
   * Gives "paste_card/{selectedFontType}"; the placeholder must match the argument name used in
   * arguments and argsFrom.
   */
  const val ROUTE: String = "$NAME/{selectedFontType}"

  public data class NavArgs(
    public val selectedFontType: FontType,
  )

  @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public override val baseRoute: String get() = NAME

  public override val route: String = ROUTE

  /**
   * The registry is set as the argument's navigation type. invoke and argsFrom use the same
   * object, so writing and reading the value stay in step.
   */
  public override val arguments: List<NamedNavArgument> get() = listOf(navArgument("selectedFontType") {
      this.type = ClassRegistries.fontTypeRegistry })

  public override fun argsFrom(bundle: Bundle?): NavArgs =
    NavArgs(selectedFontType = ClassRegistries.fontTypeRegistry.safeGet(bundle, "selectedFontType")
        ?: throw RuntimeException("'selectedFontType' argument is mandatory, but was not present!"))

  public override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs =
    NavArgs(selectedFontType = ClassRegistries.fontTypeRegistry.get(savedStateHandle, "selectedFontType")
        ?: throw RuntimeException("'selectedFontType' argument is mandatory, but was not present!"))

  public override fun invoke(navArgs: NavArgs): Direction = object : Direction {
    override val route = "$NAME/${ClassRegistries.fontTypeRegistry.serializeValue(navArgs.selectedFontType)}"
  }

  @Composable
  public override fun DestinationScope<NavArgs>.Content() {
    // The host must hand in the close callback and the font pick callback as dependencies.
    val dependencies = buildDependencies()
    FontTypeDialog(onClose = dependencies.require<() -> Unit>(),
        onChangeFontType = dependencies.require<(FontType) -> Unit>(), selectedFontType =
        navArgs.selectedFontType)
  }
}
