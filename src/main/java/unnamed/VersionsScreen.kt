/*
 * Lists the existing versions of a song for one instrument and sends the user to the matching
 * contribution flow. VersionsScreen gives the incoming array to the view model once, reads the
 * list back from the view model's state, and passes it to VersionList with three callbacks that do
 * all of the navigation. VersionList only draws: it capitalizes each name, shows blocked versions
 * as a warning with a "learn more" suffix, and ends with a row for creating a new version. A
 * selected version is routed first by its blocked flag, then by the instrument id.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.fennenex.cifraclub.domain.model.version.Version
import com.fennenex.cifraclub.presentation.screens.contrib.versions.VersionViewModel

import java.util.Locale

/**
 * The rows come from model.state, not from the versionsList argument directly, so what is shown
 * depends on what setVersions stores in the view model's state.
 */
@Composable
fun VersionsScreen(
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    model: VersionViewModel = hiltViewModel(),
    artist: SearchArtist,
    song: SearchSong,
    contribType: Instrument2,
    versionsList: Array<Version>
) {

    // The delegated state makes this composable recompose whenever the view model emits a new
    // state, which is how the list appears after setVersions.
    val state by model.state.collectAsState()

    // The Unit key runs this block once when the screen enters composition; recompositions do not
    // call setVersions again, even if versionsList changes.
    LaunchedEffect(Unit) {
        model.setVersions(versionsList)
    }

    val versionList = state.versionList

    VersionList(
        versionsList = versionList,
        onBackButtonClick = { navigator.popBackStack() },
        onVersionSelected = {

            if (it.blocked) {

                // go to version blocked
                val songName = song.songName ?: ""
                // Blocked versions never reach the contribution flows. The reason "active contrib"
                // maps to Moderation, and any other reason maps to Blocked. VersionList uses the
                // same string check for its warning text, so the two must change together.
                navigator.navigate(
                    ContribWarningDestination.createRoute(
                        ContribWarningDestination.Args(
                            versionName = it.name,
                            songName = songName,
                            versionWarningStatus = if (it.reason == "active contrib") {
                                VersionWarningType.Moderation
                            } else {
                                VersionWarningType.Blocked
                            }
                        )
                    )
                )

            } else {

                // Compared by instrumentId, so any Instrument2 carrying the same id takes the
                // same branch.
                val isScore = contribType.instrumentId == Instrument2.SCORE.instrumentId
                // Both flags can be false, meaning an ordinary instrument. If contribType shares
                // the score id, isScore is true and the last branch runs.
                val isGuitarPro = contribType.instrumentId == Instrument2.GUITAR_PRO.instrumentId
                // This Contrib carries the selected version's id, converted to Long, and its name,
                // but no dns fields. The onCreateNew Contrib is the reverse: it has dns fields and
                // no version.
                val contrib = Contrib(
                    artistId = artist.id,
                    artistName = artist.name ?: "",
                    songId = song.id,
                    songName = song.songName ?: "",
                    versionId = it.id.toLong(),
                    versionName = it.name,
                    type = contribType.instrumentId
                )

                // Neither flag set opens the version detail screen, with isNewVersion false. A
                // Guitar Pro id uploads with isScore false. A score id uploads with isScore true.
                // Both upload branches share one destination and differ only in that flag.
                if (!isScore && !isGuitarPro) {

                    // go to contrib details
                    navigator.navigate(
                        VersionDetailDestination.createRoute(
                            isNewVersion = false,
                            contrib = contrib
                        )
                    )

                } else if (!isScore) {

                    // go to upload guitar pro
                    navigator.navigate(
                        UploadContribDestination.createRoute(
                            isScore = false,
                            contrib = contrib
                        )
                    )

                } else {

                    // go to upload score
                    navigator.navigate(
                        UploadContribDestination.createRoute(
                            isScore = true,
                            contrib = contrib
                        )
                    )

                }
            }

        },
        onCreateNew = {
            val versionNames = state.versionList.map { it.name }
            val versionArray = versionNames.toTypedArray()
            val contrib = Contrib(
                artistId = artist.id,
                artistName = artist.name ?: "",
                artistDns = artist.dns,
                songId = song.id,
                songName = song.songName ?: "",
                songDns = song.songDns,
                type = contribType.instrumentId
            )
            navigator.navigate(
                SongDetailDestination.createRoute(versionArray, contrib)
            )
        }
    )

}

/**
 * Holds no state of its own. Every action goes through the three callbacks, so the same list can
 * be shown with other navigation behind it.
 */
@Composable
fun VersionList(
    versionsList: List<Version>,
    onBackButtonClick: () -> Unit,
    onVersionSelected: (Version) -> Unit,
    onCreateNew: () -> Unit,
) {

    // The vertical 20 dp padding is applied before the Scaffold's inner padding, so both add to
    // the offset below the top bar.
    Scaffold(
        topBar = {

            showBackAppBar(
                onBackButtonClick = onBackButtonClick,
            )

        },
        content = { paddingValues ->

            Column(
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // title
                Text(
                    text = stringResource(id = R.string.choose_existing_version),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = TextStyle(
                        color = AppColors.primaryText(),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = CifraTheme.fontFamily
                    ),
                )

                // The version rows come first and the create-new row is added after them. That row
                // is always last and still appears when versionsList is empty.
                LazyColumn {

                    // Rows are given by position with no key, so after the list changes a row is
                    // matched to whatever version now sits at its index.
                    items(versionsList.size) { index ->
                        val version = versionsList[index]

                        Row(
                            modifier = Modifier
                                .height(56.dp)
                                .fillMaxWidth()
                                .clickable {
                                    // The whole 56 dp row is the click target, blocked or not. The
                                    // blocked case is handled by the caller's callback, not here.
                                    onVersionSelected(version)
                                },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {

                            // Only the first character is uppercased. For example "acoustic"
                            // becomes "Acoustic" and "12-string" stays as it is. An empty name
                            // skips the block and stays empty.
                            var versionName = version.name

                            if (versionName.isNotEmpty()) {
                                // Locale.ROOT keeps the uppercase result the same whatever the
                                // device language is.
                                val firstLetter = versionName[0].toString().uppercase(Locale.ROOT)
                                val otherLetters = versionName.substring(1)

                                versionName = "$firstLetter$otherLetters"
                            }

                            // Uses the same "active contrib" check as the navigation in
                            // VersionsScreen, so the text shown matches the warning screen the row
                            // opens.
                            if (version.blocked) {

                                val warningTxt = if (version.reason == "active contrib") {
                                    stringResource(R.string.moderation_version, versionName)
                                } else {
                                    stringResource(R.string.blocked_version, versionName)
                                }

                                // The warning text and the bold "learn more" are joined by two
                                // spaces in one annotated string. "Learn more" is only styled like
                                // a link; the click comes from the row around it.
                                val warning = buildAnnotatedString {

                                    withStyle(style = SpanStyle(color = AppColors.warningText(), fontSize = 16.sp)) {
                                        append(warningTxt)
                                    }

                                    append("  ")

                                    withStyle(style = SpanStyle(color = AppColors.linkText(), fontWeight = FontWeight.Bold)) {
                                        append(stringResource(R.string.learn_more))
                                    }
                                }

                                // With at most two lines and an ellipsis, long warnings stay
                                // inside the fixed 56 dp row height.
                                Text(
                                    text = warning,
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                )

                            } else {

                                Text(
                                    text = versionName,
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    style = TextStyle(color = AppColors.primaryText()),
                                    fontSize = 16.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                )

                            }

                        }
                    }

                    // A click here calls onCreateNew, which collects the names currently in the
                    // view model's state and passes them along with the artist and song.
                    item {
                        ArtistRow.Item(
                            searchInput = "",
                            text = stringResource(R.string.create_new_version),
                            isLoading = false,
                            modifier = Modifier.clickable { onCreateNew() },
                        )
                    }

                }

            }

        }
    )

}
