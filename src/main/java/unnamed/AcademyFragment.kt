package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.presentation.screens.academy.AcademyViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers

/**
 * The shell's Academy tab: the courses from remote configuration scrolling over the academy
 * panel, and a button that opens the academy app (or its store page).
 */
class AcademyFragment : Fragment() {
    private val viewModel: AcademyViewModel by viewModels {
        viewModelFactory {
            initializer { AcademyViewModel(RemoteCoursesUseCase(Dispatchers.IO, DaggerAppComponent.from(requireContext()).remoteConfig())) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val courses = viewModel.getAcademyCourses()
            val widthPx = resources.displayMetrics.widthPixels.toFloat()
            setContent {
                val state by viewModel.state.collectAsState()
                AcademyScreen(
                    // The courses are given in Portuguese only.
                    showLanguageWarning = Locale.getDefault().language != "pt",
                    isCentered = ContextHelper.isTablet(context),
                    isOpen = state.isAppInstalled,
                    scrollDelay = viewModel.getScaledSize(widthPx),
                    scrollSpeed = viewModel.getDensityFactor(),
                    onButtonClick = { viewModel.openInstalledApp(requireActivity()) },
                    academyCoursesList = courses,
                )
            }
        }

    override fun onResume() {
        super.onResume()
        viewModel.checkInstalledApp(requireContext())
    }
}
