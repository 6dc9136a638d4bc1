package unnamed

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

/**
 * Shared enum argument types, one per type, created on first access to this object.
 */
internal object ClassRegistries {

    val instrumentRegistry = DestinationsEnumNavType(Instrument2::class.java)
    val versionWarningTypeRegistry = DestinationsEnumNavType(VersionWarningType::class.java)
    val fontTypeRegistry = DestinationsEnumNavType(FontType::class.java)
}
