package unnamed

/** The login SDK's session settings: the same instance as AppConfig. */
typealias AppSession = AppConfig
