/*
 * Shows the results of a search query as a selectable list of artists or songs. Above the list are
 * a header with the result count and the query, and a subtitle that depends on isArtist. The
 * caller owns the selection: each row shows a checked icon when it equals selectedItem, and
 * tapping a row reports it through onSelect. The bottom bar enables its forward action only once
 * something is selected. That action calls onCreateNew, and the bar's back action calls onReplace,
 * while the top bar's back uses onBack.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong

/**
 * T is left generic, but only SearchArtist and SearchSong items produce a card. Items of any other
 * type render only the spacer.
 */
@Composable
fun <T> SearchResultsScreen(
    query: String,
    onBack: () -> Unit,
    selectedItem: T?,
    artistList: List<T>,
    onSelect: (T) -> Unit,
    isArtist: Boolean,
    onCreateNew: () -> Unit,
    onReplace: () -> Unit
) {

    val context = LocalContext.current

    Scaffold(topBar = {
        showBackAppBar(
            onBack
        )
    }, bottomBar = {
        BackNextButtons(
            nextEnabled = selectedItem != null,
            isNextFilled = true,
            onAdvanceClick = onCreateNew,
            nextTextId = R.string.create_new,
            onBackClick = onReplace,
            backTextId = R.string.replace,
        )
    }, content = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The list size picks the plural form only; no format arguments are passed. For
            // example, a size of 1 selects the singular form of find_results.
            val findResultMessage = context.resources.getQuantityString(
                R.plurals.find_results,
                artistList.size
            )

            // Builds two styled spans: the result message in the highlight color, then the query
            // in the primary text color wrapped in typographic quotes. An unstyled space separates
            // them.
            val findTextAnnotated = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = AppColors.highlight(),
                        fontFamily = CifraTheme.fontFamily
                    )
                ) {
                    append(findResultMessage)
                }
                append(" ")
                withStyle(
                    style = SpanStyle(
                        color = AppColors.primaryText(),
                        fontFamily = CifraTheme.fontFamily
                    )
                ) {
                    append("“$query”")
                }
            }


            Text(
                text = findTextAnnotated, modifier = Modifier
                    .padding(bottom = 8.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(
                    if (isArtist) {
                        R.string.select_option_artist
                    } else {
                        R.string.select_option_music
                    }
                ), modifier = Modifier.padding(bottom = 16.dp),
                color = AppColors.secondaryText()
            )


            LazyColumn {
                items(
                    artistList.size
                ) { index ->
                    val item = artistList[index]
                    // Selection is matched with equals, so T's equality decides which row shows
                    // the checked icon. With no selection, every row shows the off icon.
                    val radioIcon = if (item == selectedItem) {
                        R.drawable.ic_check_circular
                    } else {
                        R.drawable.icon_radio_off
                    }
                    when(item) {
                        is SearchArtist -> {
                                // Artist cards are passed enabled = false and use the artist
                                // image, or an empty URL when it is null. Song cards below pass
                                // enabled = true and always use an empty avatar URL.
                                ActionCard(
                                    text = item.name ?: "",
                                    enabled = false,
                                    avatarUrl = item.image ?: "",
                                    iconRes =  radioIcon,
                                    onClick = {
                                        onSelect(item)
                                    }
                                )
                        }
                        is SearchSong -> {
                                ActionCard(
                                    text = item.songName ?: "",
                                    enabled = true,
                                    avatarUrl = "",
                                    iconRes =  radioIcon,
                                    onClick = {
                                        onSelect(item)
                                    }
                                )
                        }
                        else ->{

                        }
                    }

                    // Added after every item, the last one included, so the list ends with 16dp of
                    // trailing space.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    })
}
