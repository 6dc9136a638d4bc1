package unnamed

/**
 * Enum que armazena as informações dos Mascotes.
 *
 * @param color Cor relacionada ao mascote.
 * @param image Imagem do mascote.
 * @param imageMini Imagem miniatura do mascote.
 * @param titleInterstitial Título do intersticial do mascote.
 * @param stringTextInterstitial Texto do intersticial do mascote.
 */
enum class Mascot(
    val color: Int,
    val image: Int,
    val imageMini: Int,
    val titleInterstitial: Int,
    val stringTextInterstitial: Int
) {
    /**
     * All five arguments are resource ids from ColorIds, DrawableIds and StringIds, so a new
     * mascot needs an entry in each of them.
     */
    LEO(
        color = ColorIds.mascotLeo,
        image = DrawableIds.mascotLeo,
        imageMini = DrawableIds.mascotLeoMini,
        titleInterstitial = StringIds.interstitialTitleLeo,
        stringTextInterstitial= StringIds.interstitialTextLeo
    ),
    VINI(
        color = ColorIds.mascotVini,
        image = DrawableIds.mascotVini,
        imageMini = DrawableIds.mascotViniMini,
        titleInterstitial = StringIds.interstitialTitleVini,
        stringTextInterstitial= StringIds.interstitialTextVini
    ),
    FOFAO(
        color = ColorIds.mascotFofao,
        image = DrawableIds.mascotFofao,
        imageMini = DrawableIds.mascotFofaoMini,
        titleInterstitial = StringIds.interstitialTitleFofao,
        stringTextInterstitial= StringIds.interstitialTextFofao
    ),
    NATY(
        color = ColorIds.mascotNaty,
        image = DrawableIds.mascotNaty,
        imageMini = DrawableIds.mascotNatyMini,
        titleInterstitial = StringIds.interstitialTitleNaty,
        stringTextInterstitial= StringIds.interstitialTextNaty
    ),
    JOAO(
        color = ColorIds.mascotJoao,
        image = DrawableIds.mascotJoao,
        imageMini = DrawableIds.mascotJoaoMini,
        titleInterstitial = StringIds.interstitialTitleJoao,
        stringTextInterstitial= StringIds.interstitialTextJoao
    );

    /**
     * An empty companion lets extension functions and properties be declared on Mascot.Companion.
     */
    companion object
}
