/*
 * Returns the tracker's current position as the interstitial delay and ignores its Unit input.
 */
package unnamed

class InterstitialDelayUseCase(private val interstitialDataRepository: ProgressTracker) : Transformer4<Unit, Long>() {
    override fun transform(params: Unit): Long = interstitialDataRepository.position
}
