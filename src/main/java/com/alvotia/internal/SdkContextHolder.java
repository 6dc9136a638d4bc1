package com.alvotia.internal;

import android.content.Context;

public final class SdkContextHolder {
   public static Context appContext;
}
