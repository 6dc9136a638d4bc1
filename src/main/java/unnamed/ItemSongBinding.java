package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennenex.cifraclub.R;

/** Binds one local song row: its picture, title and artist. */
public final class ItemSongBinding implements ViewBinding {
  @NonNull public final View songContainer;
  @NonNull public final ImageView songImage;
  @NonNull public final TextView songTitle;
  @NonNull public final TextView songArtist;

  private ItemSongBinding(@NonNull View root) {
    this.songContainer = root;
    this.songImage = root.findViewById(R.id.songImage);
    this.songTitle = root.findViewById(R.id.songTitle);
    this.songArtist = root.findViewById(R.id.songArtist);
  }

  @Override
  @NonNull
  public View getRoot() {
    return songContainer;
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_song, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemSongBinding(root);
  }
}
