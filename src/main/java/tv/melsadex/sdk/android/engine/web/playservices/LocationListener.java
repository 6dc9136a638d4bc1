package tv.melsadex.sdk.android.engine.web.playservices;

/**
 * Receives the result of a location request: the location as text when it succeeded.
 */
public interface LocationListener {
    void onLocationResult(boolean success, String location);
}
