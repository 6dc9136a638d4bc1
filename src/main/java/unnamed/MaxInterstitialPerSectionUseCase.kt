package unnamed

/**
 * The most interstitials one section may show, from remote configuration; zero or less turns the
 * per-section strategy off.
 */
class MaxInterstitialPerSectionUseCase(private val remoteConfig: RemoteConfig) : Transformer4<Unit, Long>() {
    override fun transform(params: Unit): Long =
        remoteConfig.getValue(RemoteConfig.RemoteConfigKey.MAX_INTERSTITIAL_PER_SECTION) as Long
}
