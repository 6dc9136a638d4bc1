/*
 * Hosts the PrivateListSharedContent composable inside a classic Android view. The click handler
 * lives in Compose state, so assigning onClick recomposes the content with the new lambda. Until a
 * handler is assigned, it defaults to an empty no-op.
 */
package com.fennenex.cifraclub.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.PrivateListSharedContent

class PrivateListSharedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val onClickState = mutableStateOf<() -> Unit>({})

    var onClick: () -> Unit
        get() = onClickState.value
        set(value) {
            onClickState.value = value
        }

    @Composable
    override fun Content() {
        PrivateListSharedContent(onClick)
    }

}
