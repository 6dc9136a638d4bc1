/*
 * Renders the genres screen from the view model's state and turns its callbacks into navigation:
 * back closes this activity, and a genre tap opens GenreActivity with the genre's name and url as
 * extras.
 */
package com.fennenex.cifraclub.presentation.screens.genres

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import com.fennenex.cifraclub.activities.GenreActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.GenresScreen

@AndroidEntryPoint
class GenresActivity : Hilt_GenresActivity() {

    /**
     * The viewModels delegate keeps one view model for this activity across configuration changes,
     * so its genre fetch is not repeated each time onCreate runs.
     */
    private val viewModel by viewModels<GenresViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The content recomposes whenever the view model publishes a new state.
            val stateFlow = viewModel.stateFlow.collectAsState()
            GenresScreen(
                isLoading = stateFlow.value.isOnLoading,
                isFailed = stateFlow.value.errorType,
                isAdFree = stateFlow.value.isPro,
                genresSection = stateFlow.value.genresSection,
                onBackAction = { finish() },
                onGenreClick = {
                    val intent = Intent(this, GenreActivity::class.java)
                        .putExtra("genre", it.name)
                        .putExtra("url", it.url)
                    startActivity(intent)
                }
            )
        }
    }

}
