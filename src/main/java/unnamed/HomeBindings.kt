package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.fennenex.cifraclub.R

/**
 * View bindings of the home tab's layouts: each holds the views of its layout that the code uses.
 */
class HomeHeaderBinding private constructor(val root: View) {
    val profileImage: ImageView = root.requireViewById(R.id.profileImage)
    val profileButton: View = root.requireViewById(R.id.profileButton)
    val logoImage: ImageView = root.requireViewById(R.id.logoImage)
    val loginIcon: ImageView = root.requireViewById(R.id.loginIcon)
    val shadowView: View = root.requireViewById(R.id.shadowView)
    val headerComposeView: ComposeView = root.requireViewById(R.id.headerComposeView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            HomeHeaderBinding(inflater.inflate(R.layout.home_header, parent, attach).let { if (attach) parent else it })
    }
}

class GenreFilterBarBinding private constructor(val root: View) {
    val scrollView: HorizontalScrollView = root.requireViewById(R.id.scrollView)
    val itemsGroup: ChipGroup = root.requireViewById(R.id.itemsGroup)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            GenreFilterBarBinding(inflater.inflate(R.layout.genre_filter_bar, parent, attach))
    }
}
typealias GenreBarBinding = GenreFilterBarBinding

/** One chip of the genre bar. */
class ChipGroupInflater private constructor(val root: Chip) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ChipGroupInflater(inflater.inflate(R.layout.genre_chip, parent, attach) as Chip)
    }
}

class LoadingViewBinding private constructor(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            LoadingViewBinding(inflater.inflate(R.layout.loading_view, parent, attach))
    }
}

class OfflineViewBinding private constructor(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            OfflineViewBinding(inflater.inflate(R.layout.offline_view, parent, attach))
    }
}

/** The "more genres" sheet. */
class GenreBinding private constructor(val root: View) {
    val closeButton: View = root.requireViewById(R.id.closeButton)
    val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)
    val progressBar: ProgressBar = root.requireViewById(R.id.progressBar)

    companion object {
        fun inflate(inflater: LayoutInflater) = GenreBinding(inflater.inflate(R.layout.genre, null, false))
    }
}

class LineSeparatorViewBinding private constructor(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            LineSeparatorViewBinding(inflater.inflate(R.layout.line_separator_view, parent, attach))
    }
}

class TextWithIconListItemBinding private constructor(val root: View) {
    val text: TextView = root.requireViewById(R.id.text)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            TextWithIconListItemBinding(inflater.inflate(R.layout.text_with_icon_list_item, parent, attach))
    }
}

class HighlightRowBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            HighlightRowBinding(inflater.inflate(R.layout.highlight_row, parent, attach))
    }
}

class SongRowBinding private constructor(val root: View) {
    val firstCell: ContribSongBinding = ContribSongBinding.bind(root.requireViewById(R.id.firstCell))
    val secondCell: ContribSongBinding = ContribSongBinding.bind(root.requireViewById(R.id.secondCell))

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            SongRowBinding(inflater.inflate(R.layout.song_row, parent, attach))
    }
}

class ArtistCardBinding private constructor(val root: View) {
    val genreText: TextView = root.requireViewById(R.id.genreText)
    val nameText: TextView = root.requireViewById(R.id.nameText)
    val colorBar: View = root.requireViewById(R.id.colorBar)
    val imageView: ImageView = root.requireViewById(R.id.imageView)
    val placeholder: View = root.requireViewById(R.id.placeholder)

    companion object {
        fun bind(root: View) = ArtistCardBinding(root)
    }
}

class ArtistItemBinding private constructor(val root: View) {
    val firstCard = ArtistCardBinding.bind(root.requireViewById(R.id.firstCard))
    val secondCard = ArtistCardBinding.bind(root.requireViewById(R.id.secondCard))
    val thirdCard = ArtistCardBinding.bind(root.requireViewById(R.id.thirdCard))
    val fourthCard = ArtistCardBinding.bind(root.requireViewById(R.id.fourthCard))

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ArtistItemBinding(inflater.inflate(R.layout.artist_item, parent, attach))
    }
}

class FeaturedCardBinding private constructor(val root: View) {
    val image: ImageView = root.requireViewById(R.id.image)
    val title: TextView = root.requireViewById(R.id.title)
    val subtitle: TextView = root.requireViewById(R.id.subtitle)
    val badge: View = root.requireViewById(R.id.badge)
    val badgeText: TextView = root.requireViewById(R.id.badgeText)
    val badgeIcon: ImageView = root.requireViewById(R.id.badgeIcon)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            FeaturedCardBinding(inflater.inflate(R.layout.featured_card, parent, attach))
    }
}

class VideoLessonItemBinding private constructor(val root: View) {
    val container: View = root.requireViewById(R.id.container)
    val image: ImageView = root.requireViewById(R.id.image)
    val title: TextView = root.requireViewById(R.id.title)
    val views: TextView = root.requireViewById(R.id.views)
    val duration: TextView = root.requireViewById(R.id.duration)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            VideoLessonItemBinding(inflater.inflate(R.layout.video_lesson_item, parent, attach))
    }
}
