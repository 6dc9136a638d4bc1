/*
 * Holds the client key and client builder for the Phenotype API, registered in the static
 * initializer, and builds content URIs under the Phenotype authority. The method a percent-encodes
 * one segment with Uri.encode and appends it to the base URI. Because Uri.encode escapes "/" as
 * "%2F", a segment containing slashes stays a single path segment.
 */
package com.google.android.gms.phenotype;

import android.net.Uri;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.phenotype.zzd;
import com.google.android.gms.internal.phenotype.zze;

import unnamed.PhenotypeClientBuilder;

@KeepForSdk
public final class Phenotype {
    public static final Api.ClientKey<zze> a = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<zze, Api.ApiOptions.NoOptions> b = new PhenotypeClientBuilder();

    static {
        new Api<>("Phenotype.API", b, a);
        new zzd();
    }

    @KeepForSdk
    public static Uri a(String segment) {
        Uri uri;
        String encodedSegment = String.valueOf(Uri.encode(segment));
        // An empty segment yields the bare base URI, ending with the slash.
        if (encodedSegment.length() != 0) {
            uri = Uri.parse("content://com.google.android.gms.phenotype/".concat(encodedSegment));
        } else {
            uri = Uri.parse(new String("content://com.google.android.gms.phenotype/"));
        }
        return uri;
    }
}
