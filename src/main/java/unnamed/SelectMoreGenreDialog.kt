/*
 * A bottom sheet that loads genres from SelectMoreGenreViewModel, shows them in a list and reports
 * the outcome through Listener. onViewCreated observes the ViewModel's result before asking it to
 * load. Tapping a genre or the close button, pausing, reaching the idle state or getting an error
 * each dismisses the sheet, with the matching listener callback where there is one.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.home.ui.components.genreBar.SelectMoreGenreViewModel

class SelectMoreGenreDialog : BaseBottomSheetFragment() {

    companion object Factory {
        /**
         * The listener is set only on this instance, not in arguments, so a recreated fragment has
         * none and every listener?. call is skipped.
         */
        fun newInstance(listener: Listener): SelectMoreGenreDialog = SelectMoreGenreDialog().apply {
            this.listener = listener
        }
    }

    interface Listener {
        fun onGenreSelected(genre: Genre)
        fun onDismiss()
        fun onCompleted()
    }

    private lateinit var binding: GenreBinding

    private var listener: Listener? = null

    private val viewModel : SelectMoreGenreViewModel by viewModels()

    private lateinit var genreAdapter: SelectMoreGenreAdapter


    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // this.theme resolves to getTheme below.
        return BottomSheetDialog(requireContext(), this.theme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = GenreBinding.inflate(LayoutInflater.from(context))
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        genreAdapter = SelectMoreGenreAdapter().apply {
            // Reports the selection, then closes the sheet; onDismiss is not called on this path.
            onItemClick = {
                listener?.onGenreSelected(it)
                dismiss()
            }
        }

        with(binding.recyclerView){
            layoutManager = LinearLayoutManager(context)
            adapter = genreAdapter
        }
        return binding.root
    }

    override fun onPause() {
        // Sending the app to the background closes the sheet instead of keeping it open for the
        // user's return.
        dismiss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The spinner, shown below before loading starts, is hidden only in the Success callback
        // once the adapter has submitted the list; Loading changes nothing.
        viewModel.getGenres().observe(this, { state ->
            when (state) {
                is ApiResult.Success -> {
                    genreAdapter.assembleListAndSubmit(
                        selectGenreList = state.data,
                        onSubmitCallback = {
                            binding.progressBar.visibility = View.GONE
                        }
                    )
                }
                ApiResult.Loading -> {

                }
                // Idle reports completion rather than a selection, then closes.
                ApiResult.Idle -> {
                    listener?.onCompleted()
                    dismiss()
                }
                is ApiResult.Error -> {
                    listener?.onDismiss()
                    dismiss()
                }
            }
        })

        binding.progressBar.visibility = View.VISIBLE
        viewModel.getGenresList()
    }
}
