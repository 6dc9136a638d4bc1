package com.nornera.android.core.private_;

/** The result of one of the SDK's requests. */
public interface Callback<T>
{
    void onSuccess(T result);

    void onFailure(SdkException exception);
}
