package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fennenex.cifraclub.cifraFragment.component.CifraActionBar
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Hilt base of the sheet's action bar: injects it, from its activity's component, as it is built. */
abstract class ActionBarBase(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ViewComponentManager(this, false) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    init {
        if (!isInEditMode) (generatedComponent() as ActionBarConfigurer).configure(this as CifraActionBar)
    }
}
