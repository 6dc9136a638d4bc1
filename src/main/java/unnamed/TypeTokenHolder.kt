package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Holds a type token for Object.
 */
object TypeTokenHolder {

    @Suppress("MemberVisibilityCanBePrivate")
    val objectTypeToken: TypeToken<Object> = object : TypeToken<Object>() {}
}
