package unnamed;

public interface LocalSongSelectionListener {
    void onLocalSongSelected(LocalSong song);
}
