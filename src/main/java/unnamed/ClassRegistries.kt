package unnamed

/**
 * Shared registries, one per type, created on first access to this object.
 */
internal object ClassRegistries {

    val instrumentRegistry = ClassRegistry(Instrument2::class.java)
    val versionWarningTypeRegistry = ClassRegistry(VersionWarningType::class.java)
    val fontTypeRegistry = ClassRegistry(FontType::class.java)
}
