/*
 * Produces an endpoint result from a SHA-1 hash of the first signing certificate of the package
 * named by ConfigHolder.packageNameSource. fetch looks the package up through PackageManagerCompat
 * only when it is the app's own package or the provider may query all packages. It maps the
 * PackageInfo to a MiniPackage, hashes the first signature and encodes the digest with ByteCodec
 * mode 2. Lookup or hashing failures leave the hash null instead of failing the call. The hash,
 * possibly null, is wrapped in a LazyValue keyed by the signature-source name and delivered to the
 * callback as a boxed Result.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Results;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.List;


public final class AppSignatureProvider implements Endpoint<String> {
    /**
     * Read once when the class loads, so every instance queries this same package.
     */
    public static final String packageName = (String) ConfigHolder.packageNameSource.getValue();

    public final PackageInfoProvider config;
    /**
     * Resolved on the first getName2 call and cached by the Lazy after that.
     */
    public final Lazy lazySignature = LazyKt.lazy(AppSignatureProvider$NameSupplier.INSTANCE);

    @Override
    public final String getName2() {
        return (String)this.lazySignature.getValue();
    }

    @Override
    public final void fetch(RequestContext context, ResponseCallback callback) {
        Object fetchResult;
        try {
            PackageInfoProvider config = this.config;
            String appPackageName = packageName;
            String hashedSignature = null;
            try {
                int flags = DetectionFlags.SIGNATURE.getFlags();
                MiniPackage packageDetails;
                try {
                    // Another package is queried only when visibility allows it; otherwise the
                    // details stay null and so does the hash.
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
                    // Only index 0 is hashed; an exception here is swallowed by the enclosing
                    // catch, which leaves the hash null.
                    byte[] signatureBytes = signatures.get(0).toByteArray();
                    MessageDigest digest = MessageDigest.getInstance("SHA-1");
                    digest.update(signatureBytes);
                    hashedSignature = ByteCodec.encode(2, digest.digest());
                }
            } catch (Throwable error) {
            }

            String cacheName = (String)ConfigHolder.signatureSource.getValue();
            ChatListPage listener = new ChatListPage(hashedSignature);
            fetchResult = Results.constructorImpl(new LazyValue<>(cacheName, hashedSignature, new ResultCallback3(listener)));
        } catch (Throwable error) {
            fetchResult = Results.constructorImpl(ResultKt.createFailure(error));
        }

        // Reached on both the success and the failure path, so the callback is invoked once per
        // fetch.
        callback.invoke(Results.box(fetchResult));
    }

    public AppSignatureProvider(PackageInfoProvider config) {
        this.config = config;
    }
}
