package unnamed

import java.io.Serializable

/**
 * Classe destinada a gerar a URL de uma imagem.
 *
 * @see [ImageSize] para os tamanhos de imagem disponíveis.
 */
sealed class ImageSource : Serializable {

    /**
     * Gera a URL da imagem de acordo com o tamanho exigido.
     *
     * @param[width] A largura necessária da imagem.
     * @return A [String] representando a URL da imagem.
     */
    abstract fun buildUrl(width: Int): String

    class SizedImageSource(val imgModel: ArtistImages) : ImageSource() {

        /**
         * Must stay in ascending width order, since buildUrl picks the first size at least as wide
         * as requested and maps its index.
         */
        private val sizes: List<ImageSize> = listOf(
            ImageSize(
                50,
                50
            ),
            ImageSize(
                162,
                162
            ),
            ImageSize(
                250,
                250
            )
        )

        /**
         * Example: width 100 gives index 1 and the medium URL. Width 300 matches no size and gets
         * the large URL. Width 0 or below gets the small URL.
         */
        override fun buildUrl(width: Int): String {
            val index = sizes.indexOfFirst { it.width >= width }

            return when {
                index == -1 -> {
                    imgModel.largeImageUrl
                }
                index == 0 -> {
                    imgModel.smallImageUrl
                }
                index == 1 -> {
                    imgModel.mediumImageUrl
                }
                index == 2 -> {
                    imgModel.largeImageUrl
                }
                else -> {
                    imgModel.smallImageUrl
                }
            }
        }
    }
}
