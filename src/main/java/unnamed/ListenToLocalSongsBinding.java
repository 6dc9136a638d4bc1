package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennenex.cifraclub.R;

/** Binds the local songs page: the songs' list, the progress bar and the status message. */
public final class ListenToLocalSongsBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final RecyclerView songsRecyclerView;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView statusMessage;

  private ListenToLocalSongsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.songsRecyclerView = rootView.findViewById(R.id.songsRecyclerView);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.statusMessage = rootView.findViewById(R.id.statusMessage);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenToLocalSongsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.listen_to_local_songs, null, false);
    return new ListenToLocalSongsBinding((FrameLayout) root);
  }
}
