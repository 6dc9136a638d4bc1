package com.alvotia.internal;

public enum NetworkType {
    GSM,
    LTE,
    UNKNOWN,
    WCDMA
}
