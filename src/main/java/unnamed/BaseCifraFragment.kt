package unnamed

import com.fennenex.cifraclub.cifraFragment.CifraFragment

/** The chord-sheet fragment's Hilt base: its members come from the app graph when it attaches. */
abstract class BaseCifraFragment : HiltFragment() {

    /** Members-injection hook of the chord-sheet fragment. */
    interface Injector {
        fun inject(fragment: CifraFragment)
    }

    override fun injectIfNecessary() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).inject(this as CifraFragment)
        }
    }
}
