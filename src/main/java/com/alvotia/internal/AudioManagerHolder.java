package com.alvotia.internal;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagerHolder {
    public final AudioManager audioManager;

    /**
     * "audio" is the AUDIO_SERVICE name; the result may be null.
     */
    public AudioManagerHolder(Context context) {
        this.audioManager = (AudioManager) context.getSystemService("audio");
    }
}
