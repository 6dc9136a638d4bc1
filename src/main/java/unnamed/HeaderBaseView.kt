package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fennenex.cifraclub.home.ui.components.header.HomeHeaderView
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Hilt base of the home header: injects it, from its activity's component, as it is built. */
abstract class HeaderBaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ViewComponentManager(this, false) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    init {
        if (!isInEditMode) (generatedComponent() as HomeHeaderViewInjector).injectHomeHeaderView(this as HomeHeaderView)
    }
}
