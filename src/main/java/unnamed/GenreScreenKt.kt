/*
 * Renders the genres screen: a top bar with a back button over a lazy list of category sections,
 * each a title followed by clickable genre rows. When the section list is empty, a spinner or a
 * generic error shows instead, depending on the loading and failed flags. Ad banners are gated on
 * the ad-free flag, the loading and failed state and whether any accessibility service is enabled.
 * The inline banner view is obtained once per screen, passed into the list's last item, and its
 * disposal is registered at the end.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R

/**
 * Builds a small inline adaptive banner, shows it, and registers its disposal against that same
 * view.
 */
@Composable
private fun AdBannersSection() {
    val bannerView = rememberBannerView(
        adUnitId = R.string.admob_id_more_int_banner_320x50,
        bannerSize = BannerSize.BANNER_INLINE_ADAPTIVE_SMALL
    )
    BannerAd(bannerView = bannerView)
    DisposeBannerEffect(bannerView)
}

@Composable
fun GenresScreen(
    isLoading: Boolean,
    isFailed: Boolean,
    isAdFree: Boolean,
    genresSection: List<GenreSection>,
    onBackAction: () -> Unit,
    onGenreClick: (Genre) -> Unit,
) {
    // Obtained here, above the LazyColumn, rather than inside the list item, so the last list item
    // only receives an existing view and disposal is registered once for the whole screen.
    val inlineAdBannerView = rememberBannerView(
        adUnitId = R.string.admob_id_screens_bottom_300_250,
        bannerSize = BannerSize.BANNER_300_250
    )
    // For example, isLoading=false and isFailed=true gives true, which hides the bottom ad area
    // and, if no sections exist, shows the error message.
    val showLoadingOrFailedMessage = isLoading || isFailed
    // Anúncios ficam ocultos quando algum serviço de acessibilidade está ativo.
    val context = LocalContext.current
    // isEnabled is a plain getter, not Compose state, so switching accessibility on or off does
    // not by itself trigger recomposition; the value is only re-read when something else
    // recomposes this function.
    val applicationContext = context.applicationContext
    val accessibilityManager = applicationContext.getSystemService(
        Context.ACCESSIBILITY_SERVICE
    ) as AccessibilityManager
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ============================================================
        // BLOCO: ESTRUTURA PRINCIPAL DA TELA (TOP BAR + CONTEÚDO)
        // ============================================================
        Scaffold(
            modifier = Modifier.weight(1f),
            topBar = {
                TopAppBar(
                    title = { GenresTopBarTitle() },
                    navigationIcon = {
                        IconButton(onClick = onBackAction) {
                            GenresBackIcon()
                        }
                    },
                    backgroundColor = Color.White
                )
            }
        ) { paddingValues ->
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // Existing sections take priority over the flags: with isLoading=true and a
                // non-empty list, the list still renders, only its end banner being hidden.
                if (genresSection.isNotEmpty()) {
                    // ------------------------------------------------------------
                    // FLUXO NORMAL: EXISTEM GÊNEROS PARA EXIBIR
                    // ------------------------------------------------------------
                    LazyColumn {
                        item { GenresListHeader() }
                        for (section in genresSection) {
                            // The "#" prefix for titles and "category/id" for genres keep the two
                            // kinds of keys apart; LazyColumn needs every key to be distinct, so
                            // genre ids must not repeat within one category.
                            item(key = "#" + section.category) {
                                GenreSectionTitle(section.category.title)
                            }
                            items(
                                items = section.genres,
                                key = { genre -> "${section.category}/${genre.id}" }
                            ) { genre ->
                                GenreListItem(
                                    genre.name,
                                    Modifier.clickable { onGenreClick(genre) }
                                )
                            }
                        }
                        // Banner ao fim da lista, oculto sem anúncios, durante o
                        // carregamento ou com acessibilidade ativa.
                        item {
                            // This check uses isLoading but not isFailed, so with sections present
                            // and isFailed=true the end banner still shows while the bottom area
                            // stays hidden.
                            if (!isAdFree && !isLoading && !accessibilityManager.isEnabled) {
                                Box(modifier = Modifier.fillMaxWidth()) {
                                    BannerAd(
                                        bannerView = inlineAdBannerView,
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .padding(vertical = 16.dp)
                                    )
                                }
                            }
                        }
                    }
                } else if (showLoadingOrFailedMessage) {
                    // ------------------------------------------------------------
                    // ESTADO: LISTA AINDA NÃO DISPONÍVEL
                    // - loading: indicador de progresso
                    // - falha: mensagem de erro
                    // ------------------------------------------------------------
                    Box(
                        modifier = Modifier.fillMaxSize().padding(top = 32.dp),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        // Reaching here means at least one flag is set; when both are, loading
                        // wins and the error appears only for isFailed=true with isLoading=false.
                        if (isLoading) {
                            CircularProgressIndicator(
                                color = AppColors.progressIndicatorColor()
                            )
                        } else {
                            ErrorMessage(ErrorType.Generic)
                        }
                    }
                }
            }
        }
        // Área inferior exibida apenas sem plano sem anúncios, fora de
        // carregamento/falha e sem acessibilidade ativa.
        if (!isAdFree && !showLoadingOrFailedMessage && !accessibilityManager.isEnabled) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                content = { GenresAdBannerSlot() }
            )
        }
    }
    // Registered at screen level so the inline banner's release follows this composable, not the
    // lazy item that displays it.
    DisposeBannerEffect(inlineAdBannerView)
}
