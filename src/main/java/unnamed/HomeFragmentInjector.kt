package unnamed

import com.fennenex.cifraclub.home.ui.components.header.HomeHeaderView

/** Members-injection hooks of the home tab: the fragment and its header. */
interface HomeFragmentInjector {
    fun inject(fragment: HomeFragment)
}

/** The search tab's (it shares the home tab's Hilt base). */
interface SearchFragmentInjector {
    fun inject(fragment: SearchFragment)
}

interface HomeHeaderViewInjector {
    fun injectHomeHeaderView(view: HomeHeaderView)
}
