/*
 * Turns Parcelable values into strings of the form "className@base64" and back again. serialize
 * writes the runtime class name, then the marshalled parcel bytes in Base64. deserialize splits on
 * "@" and picks a CREATOR. If the declared class is final, its own CREATOR is used. Otherwise the
 * CREATOR comes from the named class, after a subtype check. The object is then rebuilt from the
 * decoded bytes.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.Modifier

class ParcelableNavTypeSerializer(private val parcelableClass: Class<out Parcelable>) :
    NavTypeSerializer<Parcelable> {
    private fun loadClass(className: String): Class<out Parcelable> {
        // Loads the class without initializing it, and rejects any name outside parcelableClass's
        // hierarchy.
        val loaded = Class.forName(className, false, ParcelableNavTypeSerializer::class.java.classLoader)
        if (!parcelableClass.isAssignableFrom(loaded)) {
            throw BadParcelableException("$className is not a subtype of ${parcelableClass.name}")
        }
        return loaded as Class<out Parcelable>
    }

    private fun Class<out Parcelable>.isFinalClass() = !isInterface && Modifier.isFinal(modifiers)

    private fun <T : Parcelable> Class<T>.getParcelableCreator(): Parcelable.Creator<T> =
        try {
            // Reads the static CREATOR field. Any failure, including a missing field, is rethrown
            // as BadParcelableException.
            getField("CREATOR").get(null) as Parcelable.Creator<T>
        } catch (cre: Exception) {
            throw BadParcelableException(cre)
        } catch (e: Throwable) {
            throw BadParcelableException(e.message)
        }

    private fun serializeParcel(parcelable: Parcelable): String {
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        // Marshalling happens before recycling, so the bytes survive the parcel's release.
        return parcel.marshall()
            .also { parcel.recycle() }
            .encodeBase64()
    }

    private fun deserializeParcel(base64: String, creator: Parcelable.Creator<*>): Any {
        val parcel = base64.decodeBase64().unmarshallParcel()
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    private fun ByteArray.unmarshallParcel() = Parcel.obtain().apply {
        this.unmarshall(this@unmarshallParcel, 0, this@unmarshallParcel.size)
        // Rewinds the parcel so that createFromParcel reads from the first byte.
        this.setDataPosition(0)
    }

    override fun serialize(value: Parcelable): String =
        "${value::class.java.name}@${serializeParcel(value)}"

    override fun deserialize(routeStr: String): Parcelable {
        // The string must contain "@". Without it, destructuring fails for lack of a second part.
        val (route, base64) = routeStr.split("@")
        val creator = if (parcelableClass.isFinalClass()) parcelableClass.getParcelableCreator()
        else loadClass(route).getParcelableCreator() as Parcelable.Creator<*>
        return deserializeParcel(base64, creator) as Parcelable
    }
}
