/* Stand-in for the audio recognition SDK's listener (the SDK is not served by a registry). */
package unnamed;

public interface AcrCloudListener {
    /** The recognizer's answer, as JSON: status.code 0 with metadata.music on a match. */
    void onAcrResult(String result);

    void onAudioLevel(double level);
}
