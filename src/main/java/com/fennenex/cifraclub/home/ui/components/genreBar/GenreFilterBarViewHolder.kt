/*
 * Shows a scrollable bar of genre chips and reports the user's pick through a callback. bind must
 * run first, because it sets the lateinit binding and currentGenre that onResume and selectGenre
 * use. The genres list mirrors the chip order, so child index i of the group holds the chip for
 * genres[i]. genreIds maps each genre to its chip's view id. selectGenre swaps only the chips
 * whose position changed; it runs after the More dialog picks a genre, or on resume when the
 * stored genres differ.
 */
package com.fennenex.cifraclub.home.ui.components.genreBar

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.services.ConnectionMonitor
import unnamed.ChipGroupInflater
import unnamed.Genre
import unnamed.GenreBarBinding
import unnamed.GenreItem
import unnamed.PrefsRepository
import unnamed.SelectMoreGenreDialog
import unnamed.ShowMode

class GenreFilterBarViewHolder(
    private val fragmentActivity: FragmentActivity,
    private val genreRepository: PrefsRepository
) : LifecycleObserver {

    companion object

    private lateinit var binding: GenreBarBinding
    private lateinit var currentGenre: GenreItem
    private var onGenreChanged: ((GenreItem) -> Unit)? = null
    private val genreIds = HashMap<GenreItem, Int>()
    private var genres = genreRepository.getGenres()
    /**
     * Turned off while onResume re-checks the current genre, so that check does not call
     * onGenreChanged again.
     */
    private var listenerEnabled = true

    fun bind(binding: GenreBarBinding, currentGenre: GenreItem, onGenreChanged: (GenreItem) -> Unit) {
        this.binding = binding
        this.currentGenre = currentGenre
        this.onGenreChanged = onGenreChanged

        val chipGroup = binding.itemsGroup

        genres.forEach { addChip(it) }
        genreIds[currentGenre]?.let { chipGroup.check(it) }

        // An id with no matching genre, such as the id reported when nothing is checked, is
        // ignored. So are changes made while listenerEnabled is false.
        chipGroup.setOnCheckedChangeListener { group, id ->
            val genre = findGenreById(id)
            if (genre != null && listenerEnabled) {
                this.currentGenre = genre
                onGenreChanged(genre)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val genres = genreRepository.getGenres()
        // Compares the repository's list with the one the chips were built from; if they are
        // equal, nothing changes. If the current genre is gone, the bar falls back to All with the
        // listener left on, so that check can notify onGenreChanged, and the bar scrolls back to
        // its start.
        if (genres != this.genres) {
            if (genres.contains(currentGenre)) {
                listenerEnabled = false
                selectGenre(currentGenre)
                listenerEnabled = true
            } else {
                selectGenre(GenreItem.all())
                binding.scrollView.scrollTo(0, 0)
            }
        }
    }

    fun selectGenre(selectedGenre: GenreItem) {
        val chipGroup = binding.itemsGroup
        val updatedGenres = genreRepository.getUpdatedGenres(selectedGenre)
        // Replaces only the chips whose genre changed position
        updatedGenres.forEachIndexed { index, genre ->
            if (index < genres.size) {
                val oldGenre = genres[index]
                // A different genre at index i replaces the chip at child index i in place, which
                // keeps one chip per index. The new chip is checked if it is the selection.
                if (oldGenre != genre) {
                    removeChip(oldGenre, index)
                    val chipId = addChip(genre, index)
                    if (genre == selectedGenre) chipGroup.check(chipId)
                } else if (genre == selectedGenre && currentGenre != selectedGenre) {
                    // Checks the existing chip only when the selection is not already
                    // currentGenre.
                    genreIds[selectedGenre]?.let(chipGroup::check)
                }
            } else {
                addChip(GenreItem.more(), genres.size)
            }
        }
        // Stored after the loop, so every comparison above uses the old list.
        genres = updatedGenres
    }

    private fun addChip(genre: GenreItem, index: Int? = null): Int {
        val chipGroup = binding.itemsGroup
        val chip = createChip(genre, chipGroup)
        if (index != null) {
            chipGroup.addView(chip, index)
        } else {
            chipGroup.addView(chip)
        }
        genreIds[genre] = chip.id
        return chip.id
    }

    private fun removeChip(genre: GenreItem, index: Int) {
        val removedId = binding.itemsGroup.getChildAt(index).id
        binding.itemsGroup.removeViewAt(index)
        // The id test keeps a newer mapping. Say a genre moved from index 3 to index 1: its new
        // chip was added at index 1 first, so removing the old chip at index 3 must not drop that
        // entry.
        if (genreIds[genre] == removedId) genreIds.remove(genre)
    }

    /**
     * Returns null for an id not in the map, which the checked-change listener treats as no
     * selection.
     */
    private fun findGenreById(id: Int) = genreIds.entries.lastOrNull { it.value == id }?.key

    private fun showGenreSelector() {
        // The tag lookup stops a second sheet from opening on repeated taps. If the activity is
        // not resumed or no connection is reported, a no-connection toast shows instead.
        if (fragmentActivity.lifecycle.currentState == Lifecycle.State.RESUMED &&
            fragmentActivity.supportFragmentManager.findFragmentByTag("select_genre_bottom_sheet") == null &&
            ConnectionMonitor.getInstance().isInternetAvailable(fragmentActivity)
        ) {
            SelectMoreGenreDialog.newInstance(object : SelectMoreGenreDialog.Listener {
                override fun onDismiss() {
                    Toast.makeText(fragmentActivity, fragmentActivity.resources.getString(R.string.api_error_message), Toast.LENGTH_LONG).show()
                }

                override fun onGenreSelected(genre: Genre) {
                    // Wraps the picked genre as a COMMON item so selectGenre can place and check
                    // its chip, then scrolls the bar back to its start.
                    val newGenre = GenreItem(ShowMode.COMMON, genre)
                    selectGenre(newGenre)
                    binding.scrollView.scrollTo(0,0)
                }

                override fun onCompleted() {
                    Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.no_net_message), Toast.LENGTH_LONG).show()
                }
            }).show(fragmentActivity.supportFragmentManager, "select_genre_bottom_sheet")
        } else {
            Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.no_net_message), Toast.LENGTH_LONG).show()
        }
    }

    private fun createChip(genre: GenreItem, chipGroup: ChipGroup): Chip {
        val layoutInflater = LayoutInflater.from(fragmentActivity)
        val chip = ChipGroupInflater.inflate(layoutInflater, chipGroup, false).root
        chip.id = View.generateViewId()

        when (genre.showMode) {
            ShowMode.ALL -> {
                chip.text = fragmentActivity.resources.getString(R.string.all)
            }
            ShowMode.COMMON -> {
                chip.text = genre.genre.name
            }
            ShowMode.MORE -> {
                chip.text = fragmentActivity.resources.getString(R.string.more)
                // The More chip cannot be checked, so it never reaches the checked-change
                // listener. Both its body and its close icon open the genre selector.
                chip.isCheckable = false
                chip.isSelected = false
                chip.isCloseIconVisible = true
                chip.setOnClickListener { showGenreSelector() }
                chip.setOnCloseIconClickListener { showGenreSelector() }
            }
        }

        return chip
    }
}
