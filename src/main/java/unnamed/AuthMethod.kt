package unnamed

/** The way the app signs users in: with the accounts service of the login SDK. */
object AuthMethod
