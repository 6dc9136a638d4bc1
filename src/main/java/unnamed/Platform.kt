package unnamed

/** The device platform a push registration is made for. */
enum class Platform {
    ANDROID
}
