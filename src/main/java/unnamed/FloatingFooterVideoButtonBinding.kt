package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.fennenex.cifraclub.R

/** Binding of layout/floating_footer_video_button: the small video button, the video banner and the lock icons. */
class FloatingFooterVideoButtonBinding(
    val root: View, val minimizedVideoButton: View, val videoBanner: ImageView, val lockedIcon: View, val unlockedIcon: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FloatingFooterVideoButtonBinding {
            val root = inflater.inflate(R.layout.floating_footer_video_button, parent, attach)
            return FloatingFooterVideoButtonBinding(
                root, root.findViewById(R.id.minimized_video_button)!!, root.findViewById(R.id.video_banner)!!,
                root.findViewById(R.id.locked_icon)!!, root.findViewById(R.id.unlocked_icon)!!
            )
        }
    }
}
