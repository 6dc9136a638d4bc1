package unnamed

/** The login SDK's session settings: the same instance as AppConfig. */
typealias AppSession = AppConfig

/** The login SDK's session, as the One Tap sign-in holds it: the same instance as AppConfig. */
typealias SessionManager = AppConfig
