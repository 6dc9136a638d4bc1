/*
 * Shows a modal email sign-up form, built with Jetpack Compose and hosted in a DialogFragment.
 * DialogContent creates two pieces of state, the typed text and an "invalid" flag, and passes the
 * same objects down through DialogSurface to DialogForm. Each edit updates both values. The submit
 * button checks the text again, and only a match against Android's email pattern dismisses the
 * dialog and hands the address to the constructor's callback. The close icon and any dismiss
 * request from the Compose dialog only dismiss.
 */
package unnamed

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.DialogFragment
import com.fennenex.cifraclub.R

/**
 * The callback gets the entered address only after it has passed isValidEmail. The default no-op
 * means an instance built without an argument simply closes on a valid submit.
 */
public class EmailSubscribeDialog(val onButtonTap: (String) -> Unit = {}) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, restore) without the caller's onButtonTap:
        // closes, and the banner opens it again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose UI lives in a ComposeView tied to the fragment's context, so its content is
        // created and torn down together with the fragment's view.
        return ComposeView(requireContext()).apply {
            setContent {
                DialogContent()
            }
        }
    }

    @Composable
    private fun DialogContent() {

        // Both states are created with remember here and passed down as MutableState objects. The
        // field, the error text and the button therefore all read and write one shared copy.
        // remember keeps the values across recompositions only, not across a new fragment
        // instance.
        val emailText = remember { mutableStateOf("") }
        val emailInvalid = remember { mutableStateOf(false) }

        // A back press or an outside tap reaches onDismissRequest and removes the whole fragment
        // through dismiss(), not just the Compose window.
        Dialog(
            onDismissRequest = { dismiss() },
        ) {
            DialogSurface(emailText, emailInvalid)
        }
    }

    @Composable
    private fun DialogSurface(emailText: MutableState<String>, emailInvalid: MutableState<Boolean>) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = Color(0xFFFFFFFF),
        ) {
            DialogForm(emailText, emailInvalid)
        }
    }

    @Composable
    private fun DialogForm(emailText: MutableState<String>, emailInvalid: MutableState<Boolean>) {

        // The Column is laid out first and the IconButton after it, so the close icon is drawn
        // over the column's top-right corner.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.blackfriday_illustration),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )
                Text(
                    text = stringResource(id = R.string.black_friday_dialog_title),
                    style = TextStyle(
                        color = AppColors.textColor(),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily.fontFamily,
                        lineHeight = 24.sp,
                        textAlign = TextAlign.Center
                    )
                )

                Spacer(modifier = Modifier.height(30.dp))

                // Validation runs on every keystroke. The flag starts false, so an empty field
                // shows no error until the first edit. Typing "a" and then deleting it leaves "",
                // which fails the pattern and turns the error on.
                OutlinedTextField(
                    value = emailText.value,
                    onValueChange = {
                        emailText.value = it
                        emailInvalid.value = !emailText.value.isValidEmail()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged {
                        },
                    readOnly = false,
                    textStyle = TextStyle(
                        color = AppColors.inputTextColor(),
                        fontSize = 14.sp
                    ),
                    placeholder = InputFieldSettings.placeholder,
                    isError = emailInvalid.value,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {

                        }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(8.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = AppColors.textColor(),
                        focusedIndicatorColor = AppColors.textColor(),
                        unfocusedIndicatorColor = AppColors.unfocusedIndicator(),
                        disabledIndicatorColor = Color.Transparent
                    )
                )

                // The two branches set different spacing below the field: 4 dp, then the error
                // line, then 8 dp when invalid, against 24 dp when valid.
                if (emailInvalid.value) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(id = R.string.black_friday_dialog_email_invalid),
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = AppColors.errorColor(),
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            textAlign = TextAlign.Start
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                } else {
                    Spacer(modifier = Modifier.height(24.dp))
                }

                // The click handler calls isValidEmail on the current text rather than reading
                // emailInvalid. That flag is still false for an untouched, empty field, so relying
                // on it would let "" through. An empty or bad address makes the tap do nothing,
                // and it does not raise the error text either.
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        // corner size given in percent
                        .clip(RoundedCornerShape(10))
                        .height(48.dp),
                    backgroundColor = AppColors.buttonColor(),
                    title = stringResource(id = R.string.black_friday_button_text),
                    icon = null,
                    onClick = {
                        if (emailText.value.isValidEmail()) {
                            // dismiss() is called first, and then the callback gets the address.
                            // The lambda still holds emailText, so it reads the value that was
                            // submitted.
                            dismiss()
                            onButtonTap(emailText.value)
                        }
                    }
                )
            }
            // The close button only dismisses. The typed text is dropped and onButtonTap is never
            // called.
            IconButton(
                onClick = {
                    dismiss()
                },
                modifier = Modifier
                    .padding(top = 4.dp, end = 4.dp)
                    .align(Alignment.TopEnd),
                content = InputFieldSettings.closeIcon
            )
        }
    }

    private fun String.isValidEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
