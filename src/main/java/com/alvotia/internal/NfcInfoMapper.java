package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import android.nfc.AvailableNfcAntenna;
import android.nfc.NfcAntennaInfo;

import java.util.ArrayList;

/**
 * Maps the platform NFC antenna info into a ScanSnapshot. Antennas keep the order the platform
 * lists them in.
 */
public final class NfcInfoMapper implements JsonConverter<NfcAntennaInfo, ScanSnapshot> {
    public final AntennaLocationMapper antennaMapper = new AntennaLocationMapper();

    @Override
    public final ScanSnapshot convert(NfcAntennaInfo from) {
        Iterable antennaList = from.getAvailableNfcAntennas();
        // The capacity only presizes the list. ArrayList grows if there are more antennas than
        // that.
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(antennaList, 10));
        for (AvailableNfcAntenna antenna : (Iterable<AvailableNfcAntenna>) antennaList) {
            destination.add(AntennaLocationMapper.toLocation(antenna));
        }
        int deviceHeight = from.getDeviceHeight();
        int deviceWidth = from.getDeviceWidth();
        boolean isFoldable = from.isDeviceFoldable();
        return new ScanSnapshot(destination, deviceHeight, deviceWidth, isFoldable);
    }
}
