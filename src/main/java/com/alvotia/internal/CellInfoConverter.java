/*
 * Turns one Android CellInfo into a CellInfoRecord for GSM, LTE and WCDMA cells, and yields null
 * for null input or any other CellInfo subclass. Each of the three branches reads the cell
 * identity and the signal strength, then picks a timestamp getter and an MCC/MNC getter by asking
 * DeviceInfo.isSdkInRange. It converts the timestamp through the shared clock and builds the
 * record with the same argument order. The clock held by the converter is its only state, so one
 * instance can convert any number of cells.
 */
package com.alvotia.internal;

import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;

import java.util.concurrent.TimeUnit;

/**
 * Implements JsonConverter with CellInfo as input and CellInfoRecord as output. An unsupported
 * type does not throw; it produces a null record, so callers must handle null.
 */
public final class CellInfoConverter implements JsonConverter<CellInfo, CellInfoRecord> {
    /**
     * Read only in convert, where every branch hands its timestamp to
     * ElapsedTimeUtil.toWallClockMillis together with this clock.
     */
    public final TimeUtils clock;

    public CellInfoConverter(TimeUtils clock) {
        this.clock = clock;
    }

    @Override
    public final CellInfoRecord convert(CellInfo input) {
        CellInfoRecord record;
        // Branches are tried in the order GSM, LTE, WCDMA; these are distinct CellInfo subclasses,
        // so at most one matches.
        if (input instanceof CellInfoGsm) {
            CellInfoGsm gsmInfo = (CellInfoGsm) input;
            CellIdentityGsm gsmIdentity = gsmInfo.getCellIdentity();
            CellSignalStrengthGsm gsmSignal = gsmInfo.getCellSignalStrength();
            NetworkType gsmType = NetworkType.GSM;
            // For GSM the record's id and area slots come from getCid and getLac.
            int gsmCid = gsmIdentity.getCid();
            int gsmLac = gsmIdentity.getLac();
            int gsmDbm = gsmSignal.getDbm();
            long gsmTimestamp;
            // The check chooses between getTimestampMillis and the nanosecond getTimeStamp, both
            // measured from boot. The else branch therefore divides by a million, so 5,000,000,000
            // ns becomes 5000 ms before conversion.
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.R, 0, 2)) {
                gsmTimestamp = gsmInfo.getTimestampMillis();
            } else {
                gsmTimestamp = TimeUnit.NANOSECONDS.toMillis(gsmInfo.getTimeStamp());
            }

            // The record stores the value returned here, not the raw since-boot milliseconds.
            gsmTimestamp = ElapsedTimeUtil.toWallClockMillis(clock, gsmTimestamp);
            String gsmMcc;
            // getMccString returns text and can be null when the code is unknown, while the int
            // path turns the number into decimal text, so 310 becomes "310".
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.P, 0, 2)) {
                gsmMcc = gsmIdentity.getMccString();
            } else {
                gsmMcc = String.valueOf(gsmIdentity.getMcc());
            }

            String gsmMnc;
            // On the int path a leading zero is lost: an MNC that getMncString would give as "05"
            // comes from getMnc as 5 and is stored as "5".
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.P, 0, 2)) {
                gsmMnc = gsmIdentity.getMncString();
            } else {
                gsmMnc = String.valueOf(gsmIdentity.getMnc());
            }

            // Argument order is type, cell id, area code, dBm, timestamp, MCC, MNC; the LTE and
            // WCDMA branches keep the same order.
            record = new CellInfoRecord(gsmType, gsmCid, gsmLac, gsmDbm, gsmTimestamp, gsmMcc, gsmMnc);
        } else if (input instanceof CellInfoLte) {
            CellInfoLte lteInfo = (CellInfoLte) input;
            CellIdentityLte lteIdentity = lteInfo.getCellIdentity();
            CellSignalStrengthLte lteSignal = lteInfo.getCellSignalStrength();
            NetworkType lteType = NetworkType.LTE;
            // LTE puts getCi and the tracking area code from getTac into the slots that GSM fills
            // with cid and lac.
            int lteCi = lteIdentity.getCi();
            int lteTac = lteIdentity.getTac();
            int lteDbm = lteSignal.getDbm();
            long lteTimestamp;
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.R, 0, 2)) {
                lteTimestamp = lteInfo.getTimestampMillis();
            } else {
                lteTimestamp = TimeUnit.NANOSECONDS.toMillis(lteInfo.getTimeStamp());
            }

            lteTimestamp = ElapsedTimeUtil.toWallClockMillis(clock, lteTimestamp);
            String lteMcc;
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.P, 0, 2)) {
                lteMcc = lteIdentity.getMccString();
            } else {
                lteMcc = String.valueOf(lteIdentity.getMcc());
            }

            String lteMnc;
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.P, 0, 2)) {
                lteMnc = lteIdentity.getMncString();
            } else {
                lteMnc = String.valueOf(lteIdentity.getMnc());
            }

            record = new CellInfoRecord(lteType, lteCi, lteTac, lteDbm, lteTimestamp, lteMcc, lteMnc);
        } else if (input instanceof CellInfoWcdma) {
            CellInfoWcdma wcdmaInfo = (CellInfoWcdma) input;
            CellIdentityWcdma wcdmaIdentity = wcdmaInfo.getCellIdentity();
            CellSignalStrengthWcdma wcdmaSignal = wcdmaInfo.getCellSignalStrength();
            NetworkType wcdmaType = NetworkType.WCDMA;
            // WCDMA fills the id and area slots from getCid and getLac, like GSM.
            int wcdmaCid = wcdmaIdentity.getCid();
            int wcdmaLac = wcdmaIdentity.getLac();
            int wcdmaDbm = wcdmaSignal.getDbm();
            long wcdmaTimestamp;
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.R, 0, 2)) {
                wcdmaTimestamp = wcdmaInfo.getTimestampMillis();
            } else {
                wcdmaTimestamp = TimeUnit.NANOSECONDS.toMillis(wcdmaInfo.getTimeStamp());
            }

            wcdmaTimestamp = ElapsedTimeUtil.toWallClockMillis(clock, wcdmaTimestamp);
            String wcdmaMcc;
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.P, 0, 2)) {
                wcdmaMcc = wcdmaIdentity.getMccString();
            } else {
                wcdmaMcc = String.valueOf(wcdmaIdentity.getMcc());
            }

            String wcdmaMnc;
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.P, 0, 2)) {
                wcdmaMnc = wcdmaIdentity.getMncString();
            } else {
                wcdmaMnc = String.valueOf(wcdmaIdentity.getMnc());
            }

            record = new CellInfoRecord(wcdmaType, wcdmaCid, wcdmaLac, wcdmaDbm, wcdmaTimestamp, wcdmaMcc, wcdmaMnc);
        } else {
            // Null input also lands here, since instanceof is false for null.
            record = null;
        }

        return record;
    }
}
