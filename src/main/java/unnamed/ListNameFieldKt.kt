/*
 * Draws a centered, bold, single-line text field for a list name, and the field takes focus as
 * soon as it enters composition. The caller owns the text: each edit goes to onValueChange, and
 * the field shows whatever listName is passed back. A small white-to-transparent gradient covers
 * the field's left edge, and the keyboard done action is wired only when showDoneAction is true.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ListNameTextField(
    listName: String,
    onValueChange: (String) -> Unit,
    onDone: KeyboardActionScope.() -> Unit,
    showDoneAction: Boolean
) {
    // remember keeps one FocusRequester across recompositions, so the effect below focuses the
    // same requester that is attached to the TextField.
    val focusRequester = remember { FocusRequester() }
    val colors = listOf(Color.White, Color.Transparent)
    Box(modifier = Modifier.padding(horizontal = 4.dp)) {
        TextField(
            value = listName,
            onValueChange = onValueChange,
            modifier = Modifier.focusRequester(focusRequester),
            textStyle = TextStyle(
                color = AppColors.textColor(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = CifraTheme.fontFamily,
                textAlign = TextAlign.Center
            ),
            keyboardActions = KeyboardActions(
                onDone = if (showDoneAction) {
                    // When showDoneAction is false, onDone here is null and pressing done calls no
                    // callback of this composable.
                    onDone
                } else null
            ),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
        // Declared after the TextField in the same Box, so it draws on top of it; a 40 by 24 dp
        // strip aligned to the start that shades the text's left edge.
        Box(
            modifier = Modifier
                .background(Brush.horizontalGradient(colors))
                .height(24.dp)
                .width(40.dp)
                .align(Alignment.CenterStart)
        )
    }
    // Keyed on Unit, so it runs once on entering composition, not on every recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
