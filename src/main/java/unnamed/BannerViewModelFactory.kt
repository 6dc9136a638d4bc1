/*
 * Builds a HomeAdapter from the given activity and helpers, passing each argument through
 * unchanged and in the same order.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

object BannerViewModelFactory {
    /**
     * Each call constructs a new HomeAdapter; nothing is cached or shared between calls.
     */
    fun createBannerViewModel(
        context: FragmentActivity,
        imageHelper: ImageSelector,
        dateHelper : DateHelper,
        colorHelper: ColorHelper,
        getBannerKeywordsUseCase: BannerKeywordsUseCase
    ): HomeAdapter = HomeAdapter(
        context,
        imageHelper,
        dateHelper,
        colorHelper,
        getBannerKeywordsUseCase
    )
}
