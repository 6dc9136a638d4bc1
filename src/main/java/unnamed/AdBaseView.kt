package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.fennenex.cifraclubads.presentation.BannerView
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

/**
 * The vertical frame of an ad view; like a Hilt view base, it has the banner's fields set from its
 * activity's component as it is made.
 */
abstract class AdBaseView : LinearLayout, GeneratedComponentManagerHolder {
    private var componentManager: ViewComponentManager? = null
    private var injected = false

    constructor(context: Context) : super(context) {
        inject()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inject()
    }

    init {
        orientation = VERTICAL
    }

    override fun componentManager(): ViewComponentManager =
        componentManager ?: ViewComponentManager(this, false).also { componentManager = it }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    protected fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as BannerViewInjector).inject(UnsafeCasts.unsafeCast<BannerView>(this))
        }
    }
}
