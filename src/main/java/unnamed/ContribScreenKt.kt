/*
 * Shows the contribution screen. ContribScreen collects the view model's state and passes its type
 * list and rules URL to ContribScaffold. Card clicks become navigation to a contribution route,
 * and URL clicks open a browser. ContribScaffold draws a back bar, a scrolling column with a
 * header and the type cards, and a terms-of-use footer. Two boolean resources decide whether the
 * cards appear as a list or as a grid, and how many grid columns there are.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.contrib.initial.ContribViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun ContribScreen(
    navigator: DestinationsNavigator,
    model: ContribViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val uiState by model.state.collectAsState()
    val context = LocalContext.current

    ContribScaffold(
        onBackButtonClick = onBack,
        contribTypeList = uiState.contribTypeList,
        termsOfUseUrl = uiState.contribRulesUrl,
        onUrlClick = { WebBrowserLauncher.open(context, uiState.contribRulesUrl) },
        onClickCard = {
            navigator.navigate(SearchNavDestination.contribRoute(it))
        }
    )
}

@Composable
fun ContribScaffold(
    onBackButtonClick: () -> Unit,
    contribTypeList: List<Instrument2>,
    termsOfUseUrl: String,
    onUrlClick: () -> Unit,
    onClickCard: (Instrument2) -> Unit
) {
    // Remembered so the scroll position survives recomposition.
    val scroll = rememberScrollState()
    val isTablet = booleanResource(R.bool.isTablet)
    val isSmall = booleanResource(R.bool.isSmall)

    // Only used by the grid branch, for example a tablet gets 3 columns and a phone gets 2.
    val columns = if (isTablet) 3 else 2

    Scaffold(
        topBar = { showBackAppBar(onBackButtonClick = onBackButtonClick) },
        bottomBar = { TermsOfUseText(termsOfUseUrl = termsOfUseUrl, onUrlClicked = onUrlClick, modifier = Modifier.padding(16.dp)) },
    ) { paddingValues ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = 0.dp,
                    top = 16.dp,
                    bottom = paddingValues.calculateBottomPadding(),
                )
                .verticalScroll(scroll)
        ) {
            ContribHeader(modifier = Modifier.padding(horizontal = 16.dp))
            // isSmall takes precedence over isTablet: a small tablet still gets the card list and
            // the computed column count is ignored.
            if (isSmall) {
                ContribTypeCards(contribTypeList = contribTypeList, onClickCard = onClickCard)
            } else {
                ContribTypeGrid(numberOfColumns = columns, contribTypeList = contribTypeList, onClickCard = onClickCard)
            }
            // Extra trailing space at the end of the scrollable content.
            Spacer(Modifier.height(48.dp))
        }
    }
}
