package unnamed;

public interface YtSelectionListener {
    void onYouTubeResultSelected(YoutubeVideo video);
}
