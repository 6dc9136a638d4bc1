package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The values the app reads from remote configuration, each with the default it has before the
 * remote values arrive.
 */
class RemoteConfig {
    enum class RemoteConfigKey(val default: Any) {
        SHOULD_SHOW_LAUNCH_INTERSTITIAL(true),
        INTERSTITIAL_MAX_TIME_TO_LOAD(5000L),
        SECONDS_INTERSTITIAL_INTERVAL(120L),
        SECONDS_ARRAY_INTERSTITIAL_INTERVAL("[]"),
        FALLBACK_FREQUENCY_CAP(-1L),
        // 0 or less: no per-section maximum, the interval rules apply.
        MAX_INTERSTITIAL_PER_SECTION(0L),
        // 0 selects the built-in list limits of PlanLimitsFactory.
        MAX_LISTS_FOR_FREE(0L),
        MAX_LISTS_FOR_PRO(0L),
        MAX_TABS_FOR_FREE(0L),
        MAX_TABS_FOR_PRO(0L),
        // The sign-in providers offered besides e-mail, as a comma-separated list.
        SOCIAL_LOGIN_METHODS("google,facebook"),
        ACR_HOST(""),
        ACR_KEY(""),
        ACR_SECRET(""),
        ACR_MAX_PER_MONTH("5"),
        ACADEMY_COURSES(""),
        CIFRA_TOP_BANNER_POSITIONED_AT_TOP(true),
        // The promotion phase: "phase2", "phase3" or off.
        BLACK_FRIDAY_PHASE(""),
        // Artist pictures: the image host, then the size folder, then the artist's image path.
        IMAGES_CDN_PREFIX("https://static.example/"),
        ARTIST_50X50_IMAGE_PATH("50x50/"),
    }

    /** Told after new remote values are taken. */
    interface Listener {
        fun onUpdated()
    }

    private val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    private val values = HashMap<RemoteConfigKey, Any>()

    fun getValue(key: RemoteConfigKey): Any = values[key] ?: key.default

    operator fun get(key: RemoteConfigKey): Any = getValue(key)

    init {
        // The app's start fetches the remote values (Firebase Remote Config, each under its key's
        // name): each value the server sends replaces its key's default, in the default's type.
        val firebase = FirebaseRemoteConfig.getInstance()
        firebase.fetchAndActivate().addOnSuccessListener {
            setValues(RemoteConfigKey.values().map { it to firebase.getValue(it.name) }
                .filter { it.second.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE }
                .associate { (key, value) -> key to when (key.default) { is Long -> value.asLong(); is Boolean -> value.asBoolean(); else -> value.asString() } })
        }
    }

    /** Takes the values fetched from the server. */
    fun setValues(fetched: Map<RemoteConfigKey, Any>) {
        values.putAll(fetched)
        listeners.forEach { it.onUpdated() }
    }
}
