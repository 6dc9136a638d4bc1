package unnamed

/** The shared request queue and image loader, set up once with the app context. */
typealias ContextInitializer = com.fennenex.utillibrary.IO.VolleyProvider
