/*
 * Reads details about this app's own package and about other packages through Android's
 * PackageManager, choosing a newer or older platform API by SDK level. Most methods catch every
 * Throwable and return null, so callers must read null as unknown rather than as false.
 * Own-package details are looked up once and cached under this object's lock. The checksum result
 * comes back through ChecksumCallback, possibly after requestChecksums has returned.
 * getInstallSource alone lets its exception escape.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.util.Iterator;
import java.util.List;

public final class PackageInfoProvider {

    /**
     * Resolved once at class load from EncodedStrings.packageValue.
     */
    public static final String PACKAGE_VALUE = (String) EncodedStrings.packageValue.getValue();

    public final PackageManager packageManager;

    /**
     * Read once from FeatureFlags.isStrict() at construction and consulted by getOwnPackageInfo.
     */
    public final boolean strict;

    public final PackageInfoMapper packageInfoMapper;

    public final InstallSourceReader installSourceMapper;

    public final String packageName;

    public Signature signature;

    /**
     * Cache for getOwnPackageInfo; it stays null until a lookup yields details, and access goes
     * through that synchronized method.
     */
    public PackageDetails cachedPackageInfo;

    public ProfileKey cachedInstallSource;

    public PackageInfoProvider(Context context, FeatureFlags featureFlags) {
        this.packageManager = context.getPackageManager();
        this.strict = featureFlags.isStrict();
        this.packageInfoMapper = new PackageInfoMapper();
        this.installSourceMapper = new InstallSourceReader();
        this.packageName = context.getPackageName();
    }

    /**
     * Returns null when the permission is unknown or any lookup fails, TRUE for dangerous
     * protection, and FALSE otherwise.
     */
    public final Boolean isPermissionDangerous(String permission) {
        try {
            PermissionInfo permissionInfo = this.packageManager.getPermissionInfo(permission, PackageManager.GET_META_DATA);
            // Protection value 1 is the dangerous protection level.
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.P, 0, 2)) {
                return permissionInfo.getProtection() == PermissionInfo.PROTECTION_DANGEROUS;
            }
            // Older path: the mask keeps only the base protection bits, so a level of 0x11 masks
            // to 0x11 & 0xF = 1 and still counts as dangerous.
            return (PermissionInfo.PROTECTION_MASK_BASE & permissionInfo.protectionLevel) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * synchronized, so concurrent first calls do only one lookup. A lookup that yields no
     * PackageInfo, or throws, leaves the cache null, so the next call tries again.
     */
    public final synchronized PackageDetails getOwnPackageInfo() {
        PackageInfo packageInfoCompat;
        PackageDetails packageDetailsFromPackageInfo = null;
        try {
            if (this.cachedPackageInfo == null) {
                // The SELF flags are passed to the platform lookup as its query flags.
                int flags = DetectionFlags.SELF.getFlags();
                String ownPackageName = this.packageName;
                if (Intrinsics.areEqual(ownPackageName, ownPackageName) || this.strict) {
                    packageInfoCompat = PackageManagerCompat.getPackageInfoCompat(this.packageManager, ownPackageName, flags);
                } else {
                    packageInfoCompat = null;
                }
                if (packageInfoCompat != null) {
                    packageDetailsFromPackageInfo = PackageInfoMapper.toPackageDetails(packageInfoCompat);
                }
                this.cachedPackageInfo = packageDetailsFromPackageInfo;
            }

            return this.cachedPackageInfo;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * On newer SDKs, asks the platform for whole-file Merkle root checksums of this app, with
     * TRUST_NONE as the trusted-installers argument. On older SDKs, or if the request throws, the
     * callback gets null at once.
     */
    public final void requestChecksums(ChecksumCallback callback) {
        try {
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.S, 0, 2)) {
                // The listener fires later, so the callback may run after this method has
                // returned.
                this.packageManager.requestChecksums(this.packageName, false, Checksum.TYPE_WHOLE_MERKLE_ROOT_4K_SHA256, PackageManager.TRUST_NONE, checksums -> deliverChecksum(callback, checksums));
            } else {
                callback.onChecksum(null);
            }
        } catch (Throwable unused) {
            callback.onChecksum(null);
        }
    }

    // Reports the first checksum of type 1 (whole-file Merkle root, SHA-256), or null when there is none.
    public static final void deliverChecksum(ChecksumCallback callback, List list) {
        Iterator iterator = list.iterator();
        String checksumValue;
        while (true) {
            if (!iterator.hasNext()) {
                checksumValue = null;
                break;
            }
            ApkChecksum checksum = (ApkChecksum) iterator.next();
            if (checksum.getType() == Checksum.TYPE_WHOLE_MERKLE_ROOT_4K_SHA256) {
                // Base64-encoded without line breaks through ByteCodec, then turned into a String
                // as UTF-8.
                checksumValue = new String(ByteCodec.encode(Base64.NO_WRAP, checksum.getValue()), java.nio.charset.StandardCharsets.UTF_8);
                break;
            }
        }
        callback.onChecksum(checksumValue);
    }

    /**
     * Does not catch: an unknown package surfaces as NameNotFoundException to the caller.
     */
    public final ProfileKey getInstallSource(String targetPackageName) throws PackageManager.NameNotFoundException {
        ProfileKey installSource;
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.R, 0, 2)) {
            InstallSourceInfo installSourceInfo = this.packageManager.getInstallSourceInfo(targetPackageName);
            installSource = InstallSourceReader.read(installSourceInfo);
        } else {
            String installerPackageName = this.packageManager.getInstallerPackageName(targetPackageName);
            // The older path only knows the installer name, which may be null; it is wrapped in a
            // ProfileKey whose first argument is fixed at 14.
            installSource = new ProfileKey(14, installerPackageName);
        }
        return installSource;
    }

    /**
     * Returns null on failure, so a failed lookup is kept apart from a plain FALSE.
     */
    public final Boolean hasFeature(String featureName) {
        try {
            return Boolean.valueOf(this.packageManager.hasSystemFeature(featureName));
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Receives a Base64 checksum string, or null when checksums are unsupported, the request
     * fails, or no whole-file Merkle checksum came back.
     */
    public interface ChecksumCallback {
        void onChecksum(String checksum);
    }
}
