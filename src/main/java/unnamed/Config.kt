package unnamed

/** The login SDK's settings under the name the city search reads them: AppConfig. */
typealias Config = AppConfig
