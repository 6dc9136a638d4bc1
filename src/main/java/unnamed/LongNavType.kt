package unnamed

import android.os.BaseBundle
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType

/** Implementação de NullableNavType para receber valores do tipo Long. */
object LongNavType : NullableNavType<Long>() {

    /** [NavBackStackEntry].getFromBackStackEntry retorna o valor de um determinado parâmetro de rota.
     * @param navBackStackEntry Entrada na pilha de instâncias de uma rota.
     * @param key Chave para identificar um parâmetro de rota.
     * @return [Long] Valor de um parâmetro específico de uma rota.
     */
    fun getFromBackStackEntry(
        navBackStackEntry: NavBackStackEntry,
        key: String
    ): Long? {
        return asLong(navBackStackEntry.arguments?.get(key))
    }

    /** asLong makes safe cast from [Any] to [Long].
     * @param valueForKey Value to resolve
     * @return Nullable [Long]
     */
    fun asLong(valueForKey: Any?): Long? {
        // Anything that is not a Long yields null instead of a cast error, including a missing key
        // or the Byte that put() writes for null.
        return if (valueForKey is Long) {
            valueForKey
        } else {
            null
        }
    }

    /** put Faz a transição (cast e armazenamento) do [Long] para um [Bundle].
     *
     * @param bundle Bundle para receber e armazenar o parâmetro a ser passado.
     * @param key Chave escolhida para a associação entre o parâmetro e o [bundle] que o armazena.
     * @param value Valor a ser passado.
     */
    override fun put(bundle: Bundle, key: String, value: Long?) {
        if (value == null) {
            // Null is stored as a Byte rather than a Long, so get() reads it back as null.
            bundle.putByte(key, 0)
        } else {
            bundle.putLong(key, value)
        }
    }

    override fun formatValue(value: Long?): String {
        // Null is written as a marker string that parseValue maps back to null. Keep the two
        // markers in step.
        return value?.toString() ?: "%02null%03"
    }

    /** get Faz o 'cast' de um tipo específico de parâmetro de entrada para um tipo [Long] para
     * ser utilizado nas rotas.
     *
     * @param bundle Onde o parâmetro associado à [key] fora salvo.
     * @param key Chave que relaciona o parâmetro em uma rota, que o acessa. Do tipo [String].
     * @return [Long] Valor do tipo passado do parâmetro específico, se existir. Do contrário,
     *  resultado nulo.
     */
    override fun get(bundle: Bundle, key: String): Long? {
        return asLong(bundle[key])
    }

    override fun parseValue(value: String): Long? {
        // Any other text goes to the stock Long parser, which throws on non-numeric input.
        return if (value == "\u0002null\u0003") null
        else NavType.LongType.parseValue(value)
    }
}
