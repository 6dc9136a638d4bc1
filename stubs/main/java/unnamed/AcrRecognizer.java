/*
 * Stand-in for the audio recognition SDK's client (the SDK is not served by a registry): start()
 * records up to ten seconds of 8 kHz mono 16-bit audio from the microphone, sends it (base64) to
 * the configured recognition host and hands the host's JSON answer to the listener on the main thread.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AcrRecognizer {
    static final int RATE = 8000;
    private AcrConfig config;
    private volatile Thread worker;

    public boolean initialize(AcrConfig config) {
        if (config == null || config.context == null || config.cloudListener == null
                || config.host == null || config.host.isEmpty() || config.key == null || config.key.isEmpty()) return false;
        this.config = config;
        return true;
    }

    public boolean start() {
        if (config == null || worker != null) return false;
        Thread t = new Thread(this::recognize, "audio-recognition");
        worker = t;
        t.start();
        return true;
    }

    public void cancel() {
        Thread t = worker;
        worker = null;
        if (t != null) t.interrupt();
    }

    public void release() {
        cancel();
        config = null;
    }

    private void recognize() {
        Thread self = Thread.currentThread();
        String answer;
        try {
            byte[] audio = record(self);
            if (worker != self) return;
            String scheme = config.protocol == AcrConfig.Protocol.PROTOCOL_HTTP ? "http" : "https";
            HttpURLConnection c = (HttpURLConnection) new URL(scheme + "://" + config.host + "/v1/identify").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("access-key", config.key);
            c.setRequestProperty("Content-Type", "text/plain");
            try (OutputStream out = c.getOutputStream()) { out.write(java.util.Base64.getEncoder().encode(audio)); }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                answer = new String(in.readAllBytes(), "UTF-8");
            }
        } catch (Exception e) {
            answer = "{\"status\":{\"code\":2000,\"msg\":\"" + e.getClass().getSimpleName() + "\"}}";
        }
        if (worker != self) return;
        worker = null;
        AcrCloudListener listener = config.cloudListener;
        String result = answer;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAcrResult(result));
    }

    private byte[] record(Thread self) {
        int min = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 1024);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, min);
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        try {
            recorder.startRecording();
            byte[] buffer = new byte[min];
            while (worker == self && audio.size() < RATE * 2 * 10) {
                int n = recorder.read(buffer, 0, buffer.length);
                if (n <= 0) break;
                audio.write(buffer, 0, n);
            }
            recorder.stop();
        } finally {
            recorder.release();
        }
        return audio.toByteArray();
    }
}
