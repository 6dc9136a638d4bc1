package com.fennenex.cifraclub.cifraFragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R

/**
 * Posts the onboarding balloon onto the icon of the version item at adapter position 2, if that item is shown.
 */
internal fun postVersionIconScale(fragment: Fragment, metadataFragment: CifraFragment) {
    fragment.view?.findViewById<RecyclerView>(R.id.recycler_view)?.let { recyclerView ->
        recyclerView.post {
            // Posting waits until after the next layout pass; the holder is null when position 2
            // is not laid out, and then nothing is shown.
            val icon = recyclerView.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.icon)
            if (icon != null) {
                getOnboardingBalloon(metadataFragment, 0.07f).showOn(icon)
            }
        }
    }
}
