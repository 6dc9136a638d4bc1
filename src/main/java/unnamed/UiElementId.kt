/*
 * A closed set of UI element identifiers, each a singleton with a fixed snake_case name. The empty
 * companion lets extension functions be attached to it.
 */
package unnamed

sealed class UiElementId(val name: String) {
    companion object

    object CloseXElement : UiElementId("close_x")
    object CloseButtonElement : UiElementId("close_button")
    object AcademyButtonElement : UiElementId("academy_button")

    object TryProButtonElement : UiElementId("try_pro_button")

}
