/*
 * Hosts a Compose screen that works on one song list and shows limit toasts when the screen
 * reports a limit state. The list is read as a parcelable under one key, from the launch intent at
 * first and from saved state after recreation, and is passed to the view model. The screen reports
 * back through callbacks for finishing, limit states and dismissing toasts.
 */
package com.fennenex.cifraclub.presentation.screens.addtolist

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.cifraclub.feature.listslimit.components.LimitInstantReachedToast
import com.fennenex.cifraclub.feature.listslimit.model.ListLimitState
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppTheme
import unnamed.LimitWarningToast
import unnamed.ListLimitType
import unnamed.ListSearchSongsToAddScreen
import unnamed.Logger
import unnamed.showIfAbsent
import unnamed.trackScreen

@AndroidEntryPoint
class ListSearchSongsToAddActivity : Hilt_ListSearchSongsToAddActivity() {
    /**
     * Kept in a field so that onSaveInstanceState can write it back. It stays null if no list was
     * passed or reading it failed.
     */
    private var songList: SongListApiV2Entity? = null

    private var activeToast: DialogFragment? = null

    private val viewModel: ListSearchSongsToAddViewModel by viewModels()

    companion object {
        // The intent extra and the saved state both use this key, so a recreated activity reads
        // what it saved.
        private const val KEY_SONG_LIST = "songList"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("Lista/Busca")
        setContent {
            AppTheme {
                // This runs during composition, so a recomposition repeats the extraction and the
                // loadSongList call.
                this.songList = extractSongList(savedInstanceState)
                songList?.let { viewModel.loadSongList(it) }
                ListSearchSongsToAddScreen(
                    viewModel = viewModel,
                    onComplete = { finish() },
                    applyLimitState = { limitStateDialog(it) },
                    dismissAllToasts = {
                        dismissFragments(
                            listOf(
                                "LimitInstantReachedToast",
                                "LimitWarningToast",
                            )
                        )
                    }
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null list is saved as null, so after recreation nothing is loaded again.
        outState.putParcelable(KEY_SONG_LIST, songList)
        super.onSaveInstanceState(outState)
    }

    private fun extractSongList(savedInstanceState: Bundle?): SongListApiV2Entity? {
        return try {
            // A null bundle means a fresh start, so the intent is read. Otherwise the saved copy
            // is used.
            if (savedInstanceState == null) {
                intent.extras?.getParcelable(KEY_SONG_LIST)
            } else {
                savedInstanceState.getParcelable(KEY_SONG_LIST)
            }
        } catch (e: Exception) {
            // A failed read is logged and turned into null, so the view model is not loaded.
            Logger.tag("ListSearchSongsToAdd").error("Erro no parametro %s", e.message)
            null
        }
    }

    private fun limitStateDialog(state: ListLimitState) {
        // States other than AT_WARNING and REACHED show nothing.
        when (state) {
            ListLimitState.AT_WARNING -> {
                activeToast = LimitWarningToast.newInstance(
                    ListLimitType.TABS,
                    viewModel.isPro()
                )
                (activeToast as LimitWarningToast).showIfAbsent(supportFragmentManager, "LimitWarningToast")
            }

            ListLimitState.REACHED -> {
                // The warning is removed first, so only the reached toast stays on screen.
                dismissFragments(listOf("LimitWarningToast"))
                activeToast = LimitInstantReachedToast.newInstance(
                    ListLimitType.TABS,
                    viewModel.isPro()
                )
                (activeToast as LimitInstantReachedToast).showIfAbsent(supportFragmentManager, "LimitInstantReachedToast")
            }

            else -> Unit
        }
    }

    private fun dismissFragments(tags: List<String>) {
        // Tags must match those given to showIfAbsent. A non-dialog fragment under one of them
        // would make the cast throw.
        tags.forEach { tag ->
            supportFragmentManager.findFragmentByTag(tag)?.let {
                (it as DialogFragment).dismiss()
            }
        }
    }
}
