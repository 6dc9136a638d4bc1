package com.alvotia.internal;

public final class SensorFlags {
    public final boolean bluetoothEnabled;
    public final boolean locationEnabled;
    public final boolean nfcEnabled;
    public final boolean wifiEnabled;

    public SensorFlags(boolean locationEnabled, boolean bluetoothEnabled, boolean wifiEnabled, boolean nfcEnabled) {
        this.locationEnabled = locationEnabled;
        this.bluetoothEnabled = bluetoothEnabled;
        this.wifiEnabled = wifiEnabled;
        this.nfcEnabled = nfcEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensorFlags)) {
            return false;
        }
        SensorFlags otherFlags = (SensorFlags) other;
        if (this.locationEnabled != otherFlags.locationEnabled) {
            return false;
        }
        if (this.bluetoothEnabled != otherFlags.bluetoothEnabled) {
            return false;
        }
        if (this.wifiEnabled != otherFlags.wifiEnabled) {
            return false;
        }
        return this.nfcEnabled == otherFlags.nfcEnabled;
    }

    @Override
    public int hashCode() {
        int locationHash = this.locationEnabled ? 1 : 0;
        int i = locationHash * 31;
        int bluetoothHash = this.bluetoothEnabled ? 1 : 0;
        int i2 = (i + bluetoothHash) * 31;
        int wifiHash = this.wifiEnabled ? 1 : 0;
        int i3 = (i2 + wifiHash) * 31;
        int nfcHash = this.nfcEnabled ? 1 : 0;
        return i3 + nfcHash;
    }
}
