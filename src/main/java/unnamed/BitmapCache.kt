package unnamed

import android.graphics.Bitmap

/**
 * Interface de cache para objetos [Bitmap].
 */
interface BitmapCache {
    /**
     * Recebe o bitmap e adiciona ao cache.
     * @param bitmap - Objecto cacheavel
     * @param force - Flag para inserir mesmo que já exista algo.
     */
    fun put(bitmap: Bitmap, force: Boolean)

    /**
     * Verifica se o objeto esta cacheado.
     * @param bitmap - Bitmap que possivelmente poderia estar no cache.
     * @return Retorna 'true' existe , ou 'false' objeto não existe.
     */
    operator fun contains(bitmap: Bitmap): Boolean

    /**
     * Apaga um objeto do Cache.
     * @param bitmap - Objeto para ser apagado.
     */
    fun evict(bitmap: Bitmap)
}
