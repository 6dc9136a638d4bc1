package com.alvotia.internal;

import android.content.pm.PackageManager;
import android.os.Build;

public enum DetectionFlags {
    RAT_ANALYZER {
        @Override
        public final int getFlags() {
            // Includes SIGNATURE's value, which depends on the OS version, so RAT_ANALYZER and
            // SELF also vary by API level.
            return DetectionFlags.SIGNATURE.getFlags() | PackageManager.GET_PERMISSIONS | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES | PackageManager.GET_ACTIVITIES;
        }
    },
    MAGISK {
        @Override
        public final int getFlags() {
            return PackageManager.GET_ACTIVITIES;
        }
    },
    INTEGRITY {
        @Override
        public final int getFlags() {
            return PackageManager.GET_PERMISSIONS | PackageManager.GET_META_DATA;
        }
    },
    NO_FLAG {
        @Override
        public final int getFlags() {
            return 0;
        }
    },
    SELF {
        @Override
        public final int getFlags() {
            return DetectionFlags.SIGNATURE.getFlags() | PackageManager.GET_PERMISSIONS | PackageManager.GET_META_DATA;
        }
    },
    SIGNATURE {
        @Override
        public final int getFlags() {
            // API level 28 or higher selects one bit, and older levels select the other.
            return DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.P, 0, 2) ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
        }
    };

    public abstract int getFlags();
}
