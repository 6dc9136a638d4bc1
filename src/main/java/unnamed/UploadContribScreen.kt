/*
 * Lets the user pick a file for a contribution, shows the picked name in a dashed selection area
 * and, on advance, copies the file into the cache directory and hands it to the view model for
 * validation. UploadContribScreen connects view-model state and one-shot events to navigation.
 * UploadContribContent draws everything from its parameters and reports clicks and picks back
 * through callbacks. The two Context helpers do the content-resolver work: queryName names a
 * picked uri, and copyUriToFile turns it into a local file. The current contrib is saved with
 * saveContrib before the picker opens and again before validation starts.
 */
package unnamed

import com.fennenex.cifraclub.presentation.screens.contrib.partitura.UploadContribEvent
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.fennenex.cifraclub.presentation.screens.contrib.partitura.UploadContribViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun UploadContribScreen(
    onBackClick: () -> Unit,
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    isPartitura: Boolean,
    contrib: Contrib,
    model: UploadContribViewModel = hiltViewModel()
) {
    // This is resolved during composition because stringResource is composable and cannot be
    // called inside the LaunchedEffect coroutine, so the captured text is reused when the
    // fatal-error dialog is opened.
    val fatalErrorContributionDescription = stringResource(R.string.fatal_error_dialog_upload_description)
    val context = LocalContext.current
    // Because uiState is a delegated local, each read inside the callbacks and the event handler
    // goes through the State, so it sees the value current at that moment, not the value from when
    // the lambda was created.
    val uiState by model.uiState.collectAsState()
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so it runs once while the screen stays in composition and recomposition does
    // not restart it. collect suspends for as long as the effect lives, so any code placed after
    // it would never run.
    LaunchedEffect(Unit) {
        Analytics.logScreenView(context, "contrib/upload_screen")

        model.setLoading(isPartitura)
        model.initContrib(contrib)

        model.events.collect { event ->
            when (event) {
                is UploadContribEvent.Error -> {
                    // A conflict opens the existing-contribution dialog with the error title and
                    // the event's own message. Any other error opens the generic fatal dialog with
                    // the pre-resolved description.
                    if (event.isConflict) {
                        navigator.navigate(ExistingContributionDialogDestination.createRoute(context.getString(R.string.error_title), event.message))
                    } else {
                        navigator.navigate(FatalErrorDialogDestination.createRoute(errorMessage = fatalErrorContributionDescription))
                    }
                }
                is UploadContribEvent.Success -> {
                    // contribId is read from the latest state, which the view model may have
                    // filled in, while versionId still comes from the contrib the screen was
                    // opened with.
                    navigator.navigate(CommentScreenDestination.createRoute(uiState.contrib.contribId, versionId = contrib.versionId))
                }
            }
        }
    }

    UploadContribContent(
        onBackClick = {
            if (!uiState.isLoading) {
                onBackClick()
            }
        },
        onAdvanceClick = {
            model.saveContrib(uiState.contrib)

            val uri = uiState.uri

            if (uri != null) {
                // The copy runs off the main thread. Validation is skipped when the
                // uri can't be opened.
                scope.launch {
                    // The uri is captured before launching, so picking another file while the copy
                    // runs does not change which file is copied. Each click starts its own copy
                    // and validation.
                    val file = withContext(Dispatchers.IO) { context.copyUriToFile(uri) }

                    if (file != null) {
                        model.validateContrib(file)
                    }
                }
            }
        },
        isPartitura = isPartitura,
        fileName = uiState.fileName.orEmpty(),
        onFileSelected = { uri, fileName ->
            model.initContrib(uiState.contrib)
            model.onFileSelected(uri, fileName)
        },
        onOpenForSelection = {
            model.saveContrib(uiState.contrib)
        }
    )
}

/**
 * Holds no state of its own. Whether fileName is empty decides the Next button's enabled state,
 * the icon, the headline and the line under it.
 */
@Composable
fun UploadContribContent(
    isPartitura: Boolean,
    onBackClick: () -> Unit,
    onAdvanceClick: () -> Unit,
    fileName: String,
    onFileSelected: (Uri, String) -> Unit,
    onOpenForSelection: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Only partitura uploads pass the view model's allowed types to the picker contract. Other
    // uploads pass an empty array.
    val allowedMimeTypes = if (isPartitura) UploadContribViewModel.getAllowedMimeTypes() else emptyArray()

    // The launcher has to be registered unconditionally during composition. A cancelled pick
    // returns a null uri, and then nothing happens.
    val pdfLauncher =
        rememberLauncherForActivityResult(
            contract = MimeTypeGetContent(extraInputs = allowedMimeTypes),
            onResult = { uri ->
                uri?.let {
                    scope.launch {
                        // queryName runs on the dispatcher of the composition-bound scope. The
                        // callback gets an empty name when the query fails.
                        onFileSelected(it, context.queryName(it))
                    }
                }
            })

    Scaffold(
        topBar = { showBackAppBar(onBackButtonClick = onBackClick) },
        bottomBar = {
            BackNextButtons(
                nextEnabled = fileName.isNotEmpty(),
                isNextFilled = true,
                onBackClick = onBackClick,
                onAdvanceClick = onAdvanceClick
            )
        }
    )
    { innerPadding ->
        Column(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = innerPadding.calculateBottomPadding()
                )
                .padding(horizontal = 16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.upload_contrib_screen_title),
                    style = TextStyle(
                        color = AppColors.primaryText(),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = CifraTheme.fontFamily
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))

                val subtitle = if (isPartitura)
                    stringResource(R.string.upload_contrib_screen_subtitle_partitura)
                else
                    stringResource(R.string.upload_contrib_screen_subtitle_guitarpro)

                Text(
                    text = subtitle,
                    style = TextStyle(
                        color = AppColors.secondaryText(),
                        fontSize = 14.sp
                    )
                )
            }
            // Filling the remaining height with Center arrangement centres the selection area
            // vertically below the title block.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The intervals are in pixels: 20 px drawn, then 10 px skipped, starting at phase
                // 0. The 1f stroke width is also in pixels, not dp.
                val pathDashVectorEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(20f, 10f),
                    phase = 0f
                )
                val dashStroke = Stroke(
                    width = 1f,
                    pathEffect = pathDashVectorEffect
                )

                // IntrinsicSize.Min makes the Box exactly as tall as its content column. Without
                // it, the fillMaxSize Canvas would stretch the dashed border down the screen. The
                // 12dp clip keeps the click ripple inside the same corners the border uses.
                Box(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            // The contrib is saved before the system picker takes over the screen.
                            onOpenForSelection()
                            pdfLauncher.launch("*/*")
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        // Without an explicit size, the rectangle covers the whole Canvas. The
                        // radius is converted to pixels so it matches the 12dp clip.
                        drawRoundRect(
                            color = AppColors.border(),
                            style = dashStroke,
                            cornerRadius = CornerRadius(12.dp.toPx())
                        )
                    }

                    Column(
                        modifier = Modifier.padding(horizontal = 28.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // An empty fileName shows the add icon and a non-empty one shows the
                        // replace icon, so the same area serves both first pick and replacement.
                        val imageVector = if (fileName.isEmpty()) ImageVector.vectorResource(id = R.drawable.ic_rounded_button) else ImageVector.vectorResource(id = R.drawable.ic_replace_button)
                        Image(
                            imageVector = imageVector,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp)
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        val description = if (fileName.isEmpty()) stringResource(R.string.upload_contrib_screen_button_description) else stringResource(R.string.upload_contrib_screen_button_description_file_uploaded)

                        Text(
                            text = description,
                            style = TextStyle(
                                color = AppColors.primaryText(),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        // Once a file is picked, its display name takes the place of the hint
                        // text.
                        val subtitle = if (fileName.isEmpty()) stringResource(R.string.upload_contrib_screen_button_description_subtitle) else fileName

                        Text(
                            text = subtitle,
                            style = TextStyle(
                                color = AppColors.secondaryText(),
                                fontSize = 16.sp
                            ),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

// Copies the content behind the uri into the cache directory, under its display name.
private fun Context.copyUriToFile(uri: Uri): File? {
    // When the resolver returns no descriptor, the function falls through to return null, and the
    // caller skips validation.
    val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)
    if (parcelFileDescriptor != null) {
        // The stream reads from the descriptor it wraps, so it has to be closed before the
        // descriptor is.
        val inputStream = FileInputStream(parcelFileDescriptor.fileDescriptor)
        // Only the last path segment of the display name is kept, so a name containing slashes
        // still lands directly in cacheDir. A later file with the same display name overwrites the
        // earlier copy. Without a display name (no cursor) the uri's last segment names it.
        val to = File(cacheDir, File(queryName(uri).ifEmpty { uri.lastPathSegment.orEmpty() }).name)
        // The nested use blocks close the output file, then the input stream, then the descriptor,
        // in that order, even when copyTo throws.
        parcelFileDescriptor.use {
            inputStream.use {
                FileOutputStream(to).use { outputStream -> inputStream.copyTo(outputStream) }
            }
        }
        // The returned File is the cached copy, not the original content, so later changes to the
        // source do not affect it.
        return to
    }
    return null
}

// Reads the display name of the content behind the uri, or an empty string when it can't be queried.
private fun Context.queryName(uri: Uri): String {
    // A null projection asks for all columns. A null cursor skips the block and leaves the name
    // empty.
    val cursor = contentResolver.query(uri, null, null, null, null)
    var name = ""
    cursor?.use {
        val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // moveToFirst is false for an empty cursor, and getColumnIndex returns -1 when the
        // provider has no display-name column. Both cases keep the empty name, as does a null
        // column value.
        if (it.moveToFirst() && index >= 0) {
            name = it.getString(index) ?: ""
        }
    }

    return name
}
