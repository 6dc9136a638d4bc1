/*
 * Holds composable lambdas for lazy list items: a 32 dp spacer and two section headers with
 * localized text. Because they are stored in fields, every use refers to the same lambda instance.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R

/**
 * Composable contents used as lazy list items.
 */
internal object LazyItemComposables {
    val spacerLambda: @Composable() (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(32.dp))
    }

    val mostAccessedHeaderLambda: @Composable() (LazyItemScope.() -> Unit) = {
        SectionHeader(text = stringResource(id = R.string.most_accessed))
    }

    val albumsHeaderLambda: @Composable() (LazyItemScope.() -> Unit) = {
        SectionHeader(text = stringResource(id = R.string.albums))
    }
}
