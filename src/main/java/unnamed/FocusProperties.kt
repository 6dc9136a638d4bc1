/*
 * Extension getters and setters on FocusProperties for each focus direction: up, down, left,
 * right, next, previous, start and end. Every getter returns FocusRequester.Default no matter what
 * the receiver holds. Every setter has an empty body, so the passed requester is neither stored
 * nor applied to the receiver.
 */
package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

fun FocusProperties.getUp(): FocusRequester {
    return FocusRequester.Default
}

fun FocusProperties.setUp(focusRequester: FocusRequester) {
}

fun FocusProperties.getDown(): FocusRequester {
    return FocusRequester.Default
}

fun FocusProperties.setDown(focusRequester: FocusRequester) {
}

fun FocusProperties.getLeft(): FocusRequester {
    return FocusRequester.Default
}

fun FocusProperties.setLeft(focusRequester: FocusRequester) {
}

fun FocusProperties.getRight(): FocusRequester {
    return FocusRequester.Default
}

fun FocusProperties.setRight(focusRequester: FocusRequester) {
}

fun FocusProperties.getNext(): FocusRequester {
    return FocusRequester.Default
}

fun FocusProperties.setNext(focusRequester: FocusRequester) {
}

fun FocusProperties.getPrevious(): FocusRequester {
    return FocusRequester.Default
}

fun FocusProperties.setPrevious(focusRequester: FocusRequester) {
}

fun FocusProperties.getStart(): FocusRequester {
    return FocusRequester.Default
}

fun FocusProperties.setStart(focusRequester: FocusRequester) {
}

fun FocusProperties.getEnd(): FocusRequester {
    return FocusRequester.Default
}

fun FocusProperties.setEnd(focusRequester: FocusRequester) {
}
