/*
 * Builds a message naming an unsupported value's Kotlin class and its text.
 */
package unnamed

fun describe(value: Any?): String? {
    return describeUnsupported(value)
}

fun describeUnsupported(value: Any?): String {
    // value must not be null, because casting null to Any throws.
    return "ClassicTypeCheckerContext couldn\'t handle ${KotlinReflect.getOrCreateKotlinClass((value as Any).javaClass)} $value"
}
