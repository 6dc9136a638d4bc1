package com.alvotia.internal;

import java.util.ArrayList;

import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.r53;
import unnamed.t43;

public final class TelephonyInfoProvider implements Responder<AppSettings> {

    public final TelephonyCollector telephonyManager;
    public final t43 typeName = r53.a(TypeNameSupplier.INSTANCE);

    public TelephonyInfoProvider(TelephonyCollector telephonyCollector) {
        this.telephonyManager = telephonyCollector;
    }

    @Override
    public final String getName2() {
        return (String) this.typeName.getValue();
    }

    @Override
    public final void fetch(ResultDispatcher resultDispatcher, ResponseCallback responseCallback) {
        Object resultObj;
        try {
            Result3.Companion companion = Result3.Companion;
            ArrayList<String> simNames = null;
            ArrayList<String> simOperatorNames = null;
            ArrayList<String> networkCountryNames = null;
            String networkOperatorCode = null;
            Integer phoneType = null;
            
            try {
                String simOpName = telephonyManager.telephonyManager.getSimOperatorName();
                if (simOpName != null) {
                    simOperatorNames = CsvSplitter.splitNames(simOpName);
                }
            } catch (Throwable th) {
                telephonyManager.errorReporter.report(th, false);
            }
            
            try {
                String netOpName = telephonyManager.telephonyManager.getNetworkOperatorName();
                if (netOpName != null) {
                    networkCountryNames = CsvSplitter.splitNames(netOpName);
                }
            } catch (Throwable th) {
                telephonyManager.errorReporter.report(th, false);
            }
            
            ArrayList simNetNames = null;
            try {
                String simCountry = telephonyManager.telephonyManager.getSimCountryIso();
                if (simCountry != null) {
                    simNames = CsvSplitter.splitNames(simCountry);
                }
            } catch (Throwable th) {
                telephonyManager.errorReporter.report(th, false);
            }
            
            try {
                String netCountry = telephonyManager.telephonyManager.getNetworkCountryIso();
                if (netCountry != null) {
                    simNetNames = CsvSplitter.splitNames(netCountry);
                }
            } catch (Throwable th) {
                telephonyManager.errorReporter.report(th, false);
            }
            
            try {
                networkOperatorCode = telephonyManager.telephonyManager.getNetworkOperator();
            } catch (Throwable th) {
                telephonyManager.errorReporter.report(th, false);
            }
            
            try {
                phoneType = telephonyManager.telephonyManager.getPhoneType();
            } catch (Throwable th) {
                telephonyManager.errorReporter.report(th, false);
            }
            
            AppSettings settings = new AppSettings(
                    simOperatorNames,
                    networkCountryNames,
                    simNames,
                    simNetNames,
                    networkOperatorCode,
                    phoneType,
                    telephonyManager.getNetworkType());
            
            String typeNameStr = (String) StringRegistry.telephonyTypeName.getValue();
            resultObj = Result3.create(new TaggedValueBinder(typeNameStr, settings));
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.Companion;
            resultObj = Result3.create(ResultUtils.createFailure(th));
        }
        responseCallback.invoke(Result3.box(resultObj));
    }
}
