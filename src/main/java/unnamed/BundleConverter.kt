/*
 * Turns a JSONObject into an Android Bundle. toBundle walks the keys and recurses into nested
 * objects to store them as child Bundles. Every other value goes to the converters map, which is
 * keyed by the value's exact runtime class and writes the value with the matching typed put. A
 * value with no matching entry aborts the whole conversion with IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object BundleConverter {
    @JvmStatic
    @Throws(JSONException::class)
    fun toBundle(jsonObject: JSONObject): Bundle = Bundle().apply {
        jsonObject.keys().forEach { key ->
            when (val value = jsonObject.get(key)) {
                // A JSON null adds nothing, so the key is absent from the Bundle rather than
                // stored as null.
                JSONObject.NULL -> Unit
                is JSONObject -> putBundle(key, toBundle(value))
                else -> converters[value.javaClass]?.put(this, key, value)
                    ?: throw IllegalArgumentException("Unsupported type: ${value.javaClass}")
            }
        }
    }

    /**
     * Lookup uses value.javaClass exactly, so a number of a class not listed here, such as a
     * Float, has no entry and makes toBundle throw.
     */
    @JvmField
    val converters: Map<Class<*>, BundlePutter> = hashMapOf(
        java.lang.Boolean::class.java to object : BundlePutter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                bundle.putBoolean(key, value as Boolean)
            }
        },
        java.lang.Integer::class.java to object : BundlePutter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                bundle.putInt(key, value as Int)
            }
        },
        java.lang.Long::class.java to object : BundlePutter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                bundle.putLong(key, value as Long)
            }
        },
        java.lang.Double::class.java to object : BundlePutter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                bundle.putDouble(key, value as Double)
            }
        },
        java.lang.String::class.java to object : BundlePutter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                bundle.putString(key, value as String)
            }
        },
        Array<String>::class.java to object : BundlePutter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                throw IllegalArgumentException("Unexpected type from JSON")
            }
        },
        JSONArray::class.java to object : BundlePutter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                value as JSONArray

                val list = ArrayList<String>()
                // Every element must be a String. An empty array yields an empty list, and any
                // non-string element throws before anything is put under the key.
                for (i in 0 until value.length()) {
                    when (val v = value.get(i)) {
                        is String -> list.add(v)
                        else -> throw IllegalArgumentException("Unexpected type in an array: ${v.javaClass}")
                    }
                }
                bundle.putStringArrayList(key, list)
            }
        }
    )

    interface BundlePutter {
        @Throws(JSONException::class)
        fun put(bundle: Bundle, key: String, value: Any)
    }
}
