/*
 * Provides two search composables. The first is an editable single-line field. It writes each edit
 * into a caller-owned MutableState and passes the new text to onValueChanged. Its trailing icon
 * switches between a clear button and a magnifier, depending on whether the value is empty. The
 * second draws only a bordered hint text and calls onClick when tapped.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

/**
 * Campo de pesquisa.
 *
 * @param state Estado do campo de pesquisa.
 * @param onValueChanged Lambda chamada com o texto atualizado
 *   do campo de pesquisa.
 *
 * @param modifier [Modifier] base do SearchField.
 */
@Composable
fun SearchField(
    state: MutableState<TextFieldValue>,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once per composition, so the search key action can drop focus from this field.
    val focusManager = LocalFocusManager.current
    val textStyle = TextStyle(
        color = AppColors.textColor(),
        fontSize = 14.sp,
        fontWeight = FontWeight.W500
    )

    val shape = RoundedCornerShape(8.dp)
    // Transparent indicator colors hide the underline whether focused, unfocused or disabled,
    // leaving only the rounded background.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = AppColors.surfaceColor(),
        focusedIndicatorColor = Color.Transparent,
        cursorColor = AppColors.contentColor(),
        textColor = AppColors.contentColor(),
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )

    val keyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Search
    )
    // The search key only clears focus and starts no search of its own; callers learn of the text
    // through onValueChanged on every edit.
    val keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() })

    // Remembered per state and callback pair, so TextField gets the same lambda across
    // recompositions until either one changes.
    val onSearchValueChangedCallback = remember(state, onValueChanged) {
        { value: TextFieldValue ->
            state.value = value
            // The state is updated first, so the callback runs with the new text already shown.
            onValueChanged(value.text)
        }
    }

    TextField(
        textStyle = textStyle,
        shape = shape,
        colors = textFieldColors,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        value = state.value,
        modifier = modifier.fillMaxWidth(),
        onValueChange = onSearchValueChangedCallback,
        placeholder = { Text(stringResource(R.string.search_field_hint)) },
        trailingIcon = {
            if (state.value != TextFieldValue("")) {
                // Any value other than an empty one shows a clear button; for example, after
                // typing "a" the button appears.
                IconButton(
                    onClick = remember(state, onValueChanged) {
                        {
                            // Clearing resets the state and reports an empty string, just as if
                            // the user had deleted the text.
                            state.value = TextFieldValue("")
                            onValueChanged("")
                        }
                    },
                    content = { Icon(painterResource(R.drawable.close_black), contentDescription = null) }
                )
            } else {
                // The magnifier is shown only while the field is empty.
                Icon(
                    painter = painterResource(R.drawable.ic_lupinha_light),
                    contentDescription = stringResource(R.string.search),
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    )
}

/** A search field that only shows [hint]: tapping it opens the search itself. */
@Composable
fun SearchField(@StringRes hint: Int, onClick: () -> Unit) {
    // The border uses the same 8dp shape as the clip. Because clickable comes before padding, taps
    // anywhere inside the border, padding included, call onClick.
    Text(
        stringResource(hint),
        style = TextStyle(color = AppColors.hintColor(), fontSize = 14.sp),
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).border(1.dp, AppColors.inputBorder(), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick).padding(16.dp),
    )
}
