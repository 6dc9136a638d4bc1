package unnamed

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.fennenex.cifraclub.R
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction

/** Why a version can't be corrected now: it is blocked, or a contribution to it is under review. */
object ContribWarningDestination : DestinationSpec<ContribWarningDestination.Args> {
    data class Args(val versionName: String, val songName: String, val versionWarningStatus: VersionWarningType)

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String get() = "contrib_warning_screen"
    override val route: String = "$baseRoute/{versionName}/{songName}/{versionWarningStatus}"
    override val arguments get() = listOf(
        navArgument("versionName") { type = DestinationsStringNavType },
        navArgument("songName") { type = DestinationsStringNavType },
        navArgument("versionWarningStatus") { type = ClassRegistries.versionWarningTypeRegistry },
    )

    override fun argsFrom(bundle: Bundle?) = Args(
        DestinationsStringNavType.safeGet(bundle, "versionName") ?: throw RuntimeException("'versionName' argument is mandatory, but was not present!"),
        DestinationsStringNavType.safeGet(bundle, "songName") ?: throw RuntimeException("'songName' argument is mandatory, but was not present!"),
        ClassRegistries.versionWarningTypeRegistry.safeGet(bundle, "versionWarningStatus") ?: throw RuntimeException("'versionWarningStatus' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Args(
        DestinationsStringNavType.get(savedStateHandle, "versionName") ?: throw RuntimeException("'versionName' argument is mandatory, but was not present!"),
        DestinationsStringNavType.get(savedStateHandle, "songName") ?: throw RuntimeException("'songName' argument is mandatory, but was not present!"),
        ClassRegistries.versionWarningTypeRegistry.get(savedStateHandle, "versionWarningStatus") ?: throw RuntimeException("'versionWarningStatus' argument is mandatory, but was not present!"),
    )

    override fun invoke(navArgs: Args): Direction = createRoute(navArgs)

    fun createRoute(args: Args): Direction = object : Direction {
        override val route = "$baseRoute/${DestinationsStringNavType.serializeValue("versionName", args.versionName)}/" +
            "${DestinationsStringNavType.serializeValue("songName", args.songName)}/" +
            ClassRegistries.versionWarningTypeRegistry.serializeValue(args.versionWarningStatus)
    }

    @Composable
    override fun DestinationScope<Args>.Content() {
        ContribWarningScreen(destinationsNavigator, navArgs)
    }
}

@Composable
fun ContribWarningScreen(navigator: DestinationsNavigator, args: Args) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(args.versionWarningStatus.image), contentDescription = null)
        Text(stringResource(args.versionWarningStatus.title), color = AppColors.title(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(args.versionWarningStatus.message, args.versionName, args.songName),
            color = AppColors.body(), fontSize = 14.sp, textAlign = TextAlign.Center)
        OutlinedButton(onClick = { navigator.popBackStack() }) { Text(stringResource(R.string.description_back_button)) }
    }
}

private typealias Args = ContribWarningDestination.Args
