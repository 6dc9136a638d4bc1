package unnamed;

import com.fennenex.cifraclub.Backend.API.SoundCloud.GsonObjs.ScTrackResult;

public interface ScTrackSelectionListener {
    void onSoundCloudTrackSelected(ScTrackResult track);
}
