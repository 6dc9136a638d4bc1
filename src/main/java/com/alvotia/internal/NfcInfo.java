package com.alvotia.internal;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcAntennaInfo;
import android.os.Build;

public final class NfcInfo {
    public final NfcAdapter adapter;

    public NfcInfo(Context context) {
        this.adapter = NfcAdapter.getDefaultAdapter(context);
    }

    public final Boolean isEnabled() {
        Boolean enabled = null;
        try {
            NfcAdapter nfcAdapter = this.adapter;
            enabled = nfcAdapter != null ? nfcAdapter.isEnabled() : false;
        } catch (Throwable e) {
        }
        return enabled;
    }

    public final ScanSnapshot getAntennaInfo() {
        boolean supported = DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.UPSIDE_DOWN_CAKE, 0, 2);
        ScanSnapshot snapshot = null;
        if (supported) {
            NfcAdapter nfcAdapter = this.adapter;
            NfcAntennaInfo antennaInfo;
            if (nfcAdapter != null) {
                antennaInfo = nfcAdapter.getNfcAntennaInfo();
            } else {
                antennaInfo = null;
            }

            if (antennaInfo != null) {
                snapshot = new NfcInfoMapper().toSnapshot(antennaInfo);
            }
        }

        return snapshot;
    }
}
