/*
 * Holds the client key and client builder for the account transfer API; the static initializer
 * builds an Api from the API name, that builder and that key when the class is first loaded.
 */
package com.google.android.gms.auth.api.accounttransfer;

import com.google.android.gms.common.api.Api;

import unnamed.AccountTransferClientBuilder;

public final class AccountTransfer {
    public static final Api.ClientKey<com.google.android.gms.internal.auth.zzu> a = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<com.google.android.gms.internal.auth.zzu, zzn> b = new AccountTransferClientBuilder();

    static {
        new Api<>("AccountTransfer.ACCOUNT_TRANSFER_API", b, a);
        new com.google.android.gms.internal.auth.zzt();
        new com.google.android.gms.internal.auth.zzt();
    }
}
