package unnamed;

/** The audio streaming service's client id, appended to each stream address (none is set in this build). */
public final class SoundCloudConfig {
    public static String clientId = "";

    private SoundCloudConfig() {}
}
