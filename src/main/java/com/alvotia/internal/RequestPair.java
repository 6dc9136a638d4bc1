package com.alvotia.internal;

public final class RequestPair {
    public final PackageInfoProvider request;
    public final TimeUtils response;

    public RequestPair(PackageInfoProvider request, TimeUtils response) {
        this.request = request;
        this.response = response;
    }
}
