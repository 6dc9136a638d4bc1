package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;
import java.util.ArrayList;

public final class TelephonyInfoProvider implements Responder<AppSettings> {

    public final TelephonyCollector telephonyManager;
    public final Lazy typeName = LazyKt.lazy(TypeNameSupplier.INSTANCE);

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
            resultObj = Results.constructorImpl(new TaggedValueBinder(typeNameStr, settings));
        } catch (Throwable th) {
            resultObj = Results.constructorImpl(ResultKt.createFailure(th));
        }
        responseCallback.invoke(Results.box(resultObj));
    }
}
