package com.alvotia.internal;

public enum DetectionFlags {
    RAT_ANALYZER {
        @Override
        public final int getFlags() {
            // Includes SIGNATURE's value, which depends on the OS version, so RAT_ANALYZER and
            // SELF also vary by API level.
            return DetectionFlags.SIGNATURE.getFlags() | 4096 | 2 | 4 | 1;
        }
    },
    MAGISK {
        @Override
        public final int getFlags() {
            return 1;
        }
    },
    INTEGRITY {
        @Override
        public final int getFlags() {
            return 4224;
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
            return DetectionFlags.SIGNATURE.getFlags() | 4224;
        }
    },
    SIGNATURE {
        @Override
        public final int getFlags() {
            // API level 28 or higher selects one bit, and older levels select the other.
            return DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? 134217728 : 64;
        }
    };

    public abstract int getFlags();
}
