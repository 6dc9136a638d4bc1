package com.alvotia.internal;

public final class ApiConstants {

    public static final String keyA = (String) StringRegistry.apiConstantsKeyA.getValue();
    public static final String keyB = (String) StringRegistry.apiConstantsKeyB.getValue();
}
