package com.alvotia.internal;

import java.security.MessageDigest;
import java.util.Collection;

public final class DigestMapper implements Encoder<PackageDetails, DeviceInfoRecord> {
    public final boolean includeDigest;

    public DigestMapper(boolean includeDigest) {
        this.includeDigest = includeDigest;
    }

    @Override
    public final DeviceInfoRecord convert(PackageDetails packageDetails) {
        long firstInstallTime = packageDetails.firstInstallTime;
        long lastUpdateTime = packageDetails.lastUpdateTime;
        long dataSize = packageDetails.dataSize;
        String digest = null;
        if (this.includeDigest) {
            try {
                Collection signatures = packageDetails.signatures;
                if (signatures != null && !signatures.isEmpty()) {
                    byte[] bytes = packageDetails.signatures.get(0).toByteArray();
                    MessageDigest instance = MessageDigest.getInstance("SHA-1");
                    instance.update(bytes);
                    digest = ByteCodec.encode(2, instance.digest());
                }
            } catch (Throwable unused) {
            }
        }
        return new DeviceInfoRecord(firstInstallTime, lastUpdateTime, dataSize, digest, packageDetails.processName, packageDetails.packageName, null, packageDetails.installerPackage);
    }
}
