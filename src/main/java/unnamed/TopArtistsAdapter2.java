/*
 * A RecyclerView adapter that shows artists as numbered rows with a name and a click area. Rows
 * are numbered from 1 by position. Clicks go to one optional listener that is read at click time,
 * so setListener also affects rows already bound. setArtists replaces the whole list and redraws
 * every row; a null list shows no rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.cifraclub.R;
import com.fennenex.cifraclub.customViews.MyTextView;
import com.fennenex.cifraclub.domain.model.old.api.ArtistApiV2Entity;

import java.util.ArrayList;

public class TopArtistsAdapter2 extends RecyclerView.Adapter<TopArtistsAdapter2.ArtistViewHolder> {

    public interface OnArtistClickListener {
        void onArtistClick(ArtistApiV2Entity artist);
    }

    public ArrayList<ArtistApiV2Entity> artists;
    public LayoutInflater inflater;
    public OnArtistClickListener listener;

    public TopArtistsAdapter2(Context context, ArrayList<ArtistApiV2Entity> artists) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.artists = artists;
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View cell = inflater.inflate(R.layout.top_artists_cell, parent, false);
        return new ArtistViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position) {
        final ArtistApiV2Entity artist = artists.get(position);
        // Concatenation turns the number into text, since setText with an int would treat it as a
        // resource id; position 0 shows "1".
        holder.numberView.setText("" + (position + 1));
        holder.titleView.setText(artist.getName());
        // A new click listener is made on every bind, capturing the artist bound at that moment.
        holder.clickableArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before any listener is set are ignored.
                if (listener != null) listener.onArtistClick(artist);
            }
        });
    }

    public void setListener(OnArtistClickListener listener) {
        this.listener = listener;
    }

    public void setArtists(ArrayList<ArtistApiV2Entity> artists) {
        this.artists = artists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return artists != null ? artists.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it follows list order rather than a particular artist.
        return position;
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        public View clickableArea;
        public MyTextView numberView;
        public MyTextView titleView;

        /**
         * Creates a new holder and stores the important views.
         *
         * @param itemView Cell.
         */
        public ArtistViewHolder(View itemView) {
            super(itemView);
            // Looks up the three views once per holder so binding does not search the row again.
            clickableArea = itemView.findViewById(R.id.cellClickableArea);
            numberView = itemView.findViewById(R.id.number);
            titleView = itemView.findViewById(com.alvotia.R.id.title);
        }
    }
}
