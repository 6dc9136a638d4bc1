package unnamed;

/** The external sign-in providers the accounts API accepts a token from. */
public enum SocialProvider {
    FACEBOOK("FACEBOOK"),
    GPLUS("GPLUS"),
    APPLE("APPLE");

    private final String rawValue;

    SocialProvider(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }
}
