package com.alvotia.internal;

import java.util.List;

public interface BatchCallback {
    void onBatch(List<NetworkSettings> snapshot);
}
