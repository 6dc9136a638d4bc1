package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.home.ui.components.header.HomeHeaderView

/**
 * View bindings of the home tab's layouts: each holds the views of its layout that the code uses.
 */
class HomeBinding private constructor(val root: View) {
    val header: HomeHeaderView = root.requireViewById(R.id.header)
    val mainRecycler: RecyclerView = root.requireViewById(R.id.mainRecycler)
    val blackFridayBanner: ComposeView = root.requireViewById(R.id.blackFridayBanner)

    companion object {
        fun inflate(inflater: LayoutInflater) = HomeBinding(inflater.inflate(R.layout.home, null, false))
    }
}

