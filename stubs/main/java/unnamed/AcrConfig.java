/* Stand-in for the audio recognition SDK's configuration (the SDK is not served by a registry). */
package unnamed;

import android.content.Context;

public class AcrConfig {
    public enum Protocol { PROTOCOL_HTTP, PROTOCOL_HTTPS }

    public enum RecMode { REC_MODE_REMOTE }

    public AcrCloudListener cloudListener;
    public String host;
    public String key;
    public String secret;
    public Context context;
    public Protocol protocol = Protocol.PROTOCOL_HTTPS;
    public RecMode recMode = RecMode.REC_MODE_REMOTE;
}
