package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Results;
import android.os.BaseBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public final class DeviceSignalCollector2 implements Responder<ListMapPair> {
    public static final String packageListKey = (String) ConfigHolder.packageListKeyValue.getValue();
    public static final String classListKey = (String) ConfigHolder.classListKeyValue.getValue();
    public static final String scanEnabledKey = (String) ConfigHolder.scanEnabledKeyValue.getValue();
    public static final ArrayList<String> defaultPackageNames = CollectionsKt.arrayListOf(new String[]{(String) ConfigHolder.defaultPackage1Value.getValue(), (String) ConfigHolder.defaultPackage2Value.getValue(), (String) ConfigHolder.defaultPackage3Value.getValue(), (String) ConfigHolder.defaultPackage4Value.getValue(), (String) ConfigHolder.defaultPackage5Value.getValue(), (String) ConfigHolder.defaultPackage6Value.getValue(), (String) ConfigHolder.defaultPackage7Value.getValue(), (String) ConfigHolder.defaultPackage8Value.getValue(), (String) ConfigHolder.defaultPackage9Value.getValue()});
    public static final ArrayList<String> defaultClassNames = CollectionsKt.arrayListOf(new String[]{(String) ConfigHolder.defaultClass1Value.getValue(), (String) ConfigHolder.defaultClass2Value.getValue()});
    public final PackageInfoProvider appInfoSource;
    public List<String> trackedPackages;
    public final JsonConfig prefs;
    public List<String> trackedClasses;
    public final Lazy lazyKeyName;

    public DeviceSignalCollector2(JsonConfig preferences, PackageInfoProvider appInfoSource) {
        this.prefs = preferences;
        this.appInfoSource = appInfoSource;
        this.lazyKeyName = LazyKt.lazy(ResolvedKeySupplier.INSTANCE);
    }

    public final HashMap<String, String> collectExtras() {
        HashMap<String, String> container = new HashMap<>();
        PackageDetails info = this.appInfoSource.getOwnPackageInfo();
        if (info != null) {
            BaseBundle bundle = info.metaData;
            if (bundle != null) {
                List<String> list = this.trackedPackages;
                if (list == null) {
                    list = null;
                }
                ArrayList<String> previousValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (String pkg : list) {
                    String value = bundle.getString(pkg);
                    previousValues.add(value != null ? container.put(pkg, value) : null);
                }
            }
        }
        return container;
    }

    @Override
    public final String getName2() {
        return (String) lazyKeyName.getValue();
    }

    @Override
    public final void fetch(RequestContext config, ResponseCallback callback) {
        Object result;
        try {
            this.trackedPackages = CollectionsKt.toMutableList(this.prefs.getStringList(packageListKey, (List) defaultPackageNames));
            this.trackedClasses = CollectionsKt.toMutableList(this.prefs.getStringList(classListKey, (List) defaultClassNames));
            boolean scanEnabled = this.prefs.getBoolean(scanEnabledKey, false);
            if (scanEnabled) {
                List<String> packages = this.trackedPackages;
                if (!Intrinsics.areEqual((packages == null ? null : packages), defaultPackageNames)) {
                    List<String> packagesToExtend = this.trackedPackages;
                    (packagesToExtend == null ? null : packagesToExtend).addAll(defaultPackageNames);
                }
                List<String> classes = this.trackedClasses;
                if (!Intrinsics.areEqual((classes == null ? null : classes), defaultClassNames)) {
                    List<String> classesToExtend = this.trackedClasses;
                    (classesToExtend == null ? null : classesToExtend).addAll(defaultClassNames);
                }
            }
            String lazyKey = (String) ConfigHolder.lazyKeyValue.getValue();
            List<String> targetClasses = this.trackedClasses;
            Iterable<String> classNames = targetClasses != null ? targetClasses : null;
            ArrayList<String> availableClasses = new ArrayList<>();
            for (String className : classNames) {
                boolean passed = false;
                try {
                    Class.forName(className);
                    passed = true;
                } catch (Throwable e) {
                    // class is not present
                }
                if (passed) {
                    availableClasses.add(className);
                }
            }
            HashMap<String, String> extras = this.collectExtras();
            ListMapPair listMapPair = new ListMapPair(availableClasses, extras);
            result = Results.constructorImpl(new ConfigBinding(lazyKey, listMapPair));
        } catch (Throwable error) {
            result = Results.constructorImpl(ResultKt.createFailure(error));
        }
        callback.invoke(Results.box(result));
    }
}
