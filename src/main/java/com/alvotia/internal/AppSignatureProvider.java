package com.alvotia.internal;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.List;

import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Result3;
import unnamed.ResultUtils;

public final class AppSignatureProvider implements Endpoint<String> {
    public static final String packageName = (String) ConfigHolder.packageNameSource.getValue();

    public final PackageInfoProvider config;
    public final Lazy lazySignature = LazyKt.lazy(AppSignatureProvider$NameSupplier.INSTANCE);

    @Override
    public final String getName2() {
        return (String)this.lazySignature.getValue();
    }

    @Override
    public final void fetch(RequestContext context, ResponseCallback callback) {
        Object fetchResult;
        try {
            Result3.Companion companion = Result3.COMPANION;
            PackageInfoProvider config = this.config;
            String appPackageName = packageName;
            String hashedSignature = null;
            try {
                int flags = DetectionFlags.SIGNATURE.getFlags();
                MiniPackage packageDetails;
                try {
                    if (Intrinsics.areEqual(appPackageName, config.ownPackageName) || config.canQueryAllPackages) {
                        PackageInfo info = PackageManagerCompat.getPackageInfo(config.context, appPackageName, flags);
                        packageDetails = info != null ? PackageInfoMapper.toMiniPackage(info) : null;
                    } else {
                        packageDetails = null;
                    }
                } catch (Throwable error) {
                    packageDetails = null;
                }
                List<Signature> signatures = packageDetails != null ? packageDetails.signatures : null;
                if (signatures != null) {
                    byte[] signatureBytes = signatures.get(0).toByteArray();
                    MessageDigest digest = MessageDigest.getInstance("SHA-1");
                    digest.update(signatureBytes);
                    hashedSignature = ByteCodec.encode(2, digest.digest());
                }
            } catch (Throwable error) {
            }

            String cacheName = (String)ConfigHolder.signatureSource.getValue();
            ChatListPage listener = new ChatListPage(hashedSignature);
            fetchResult = Result3.create(new LazyValue<>(cacheName, hashedSignature, new ResultCallback3(listener)));
        } catch (Throwable error) {
            Result3.Companion companion = Result3.COMPANION;
            fetchResult = Result3.create(ResultUtils.createFailure(error));
        }

        callback.invoke(Result3.box(fetchResult));
    }

    public AppSignatureProvider(PackageInfoProvider config) {
        this.config = config;
    }
}
