package unnamed

/**
 * Lets a component override the back button action.
 */
interface BackPressHandler {

  /**
   * Called when back button is pressed
   * @return whether the action was consumed or not by the handler
   */
  fun onBackPressed(): Boolean
}
