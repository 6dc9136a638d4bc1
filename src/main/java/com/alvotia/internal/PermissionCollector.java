/*
 * Endpoint that reports, as two bit masks, which tracked permissions the host app requests and
 * which location-related permission checks pass. fetch reads the app's own package details and
 * sets one bit for each entry of PermissionIndex.permissions found among the requested
 * permissions. It then builds a three-bit mask from the permission checker and wraps both masks in
 * a result tagged with the endpoint name. Any exception reaches the callback as a failed result
 * instead of propagating.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;
import java.util.Iterator;
import java.util.List;


public final class PermissionCollector implements Endpoint<LongPair2> {
    public final PackageInfoProvider provider;
    public final PermissionChecker permissionChecker;
    public final Lazy name;
    public final PermissionIndex permissionIndex;

    @Override
    public final String getName2() {
        return (String) this.name.getValue();
    }

    @Override
    public final void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        PackageInfoProvider packageInfoProvider = this.provider;
        Object result;
        try {
            PackageDetails ownPackageInfo = packageInfoProvider.getOwnPackageInfo();
            List<String> requestedPermissions = ownPackageInfo != null ? ownPackageInfo.requestedPermissions : null;
            // One bit per tracked permission that the app requests
            long permissionFlags;
            if (requestedPermissions != null) {
                // Bit positions follow the iteration order of PermissionIndex.permissions, so the
                // third tracked entry sets 1L << 2 = 4. Java masks long shift counts to 0-63, so a
                // 65th entry would reuse bit 0.
                Iterator<String> it = PermissionIndex.permissions.iterator();
                int bitIndex = 0;
                permissionFlags = 0L;
                while (it.hasNext()) {
                    if (requestedPermissions.contains(it.next())) {
                        permissionFlags |= 1L << bitIndex;
                    }
                    bitIndex++;
                }
            } else {
                // With no package details or no requested-permissions list, every permission bit
                // stays clear.
                permissionFlags = 0L;
            }
            boolean fineGranted = this.permissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION");
            boolean coarseGranted = this.permissionChecker.hasPermission("android.permission.ACCESS_COARSE_LOCATION");
            boolean requestedGranted = this.permissionChecker.checkRequestedPermissions(requestedPermissions);
            // Bit 0 is fine location, bit 1 coarse location and bit 2 the checker's verdict on the
            // requested list. For example, fine and requested granted without coarse gives 1 | 4 =
            // 5.
            long locationFlags = fineGranted ? 1L : 0L;
            if (coarseGranted) {
                locationFlags |= 2L;
            }
            if (requestedGranted) {
                locationFlags |= 4L;
            }
            // The result is tagged with the endpoint name from getName2, resolved lazily on first
            // use.
            result = Results.constructorImpl(
                    new NamedStringBinding(
                            getName2(),
                            new LongPair2(
                                    permissionFlags,
                                    locationFlags
                            )
                    )
            );
        } catch (Throwable th) {
            result = Results.constructorImpl(
                    ResultKt.createFailure(
                            th
                    )
            );
        }
        callback.invoke(
                Results.box(
                        result
                )
        );
    }

    public PermissionCollector(PackageInfoProvider provider, PermissionChecker permissionChecker) {
        this.provider = provider;
        this.permissionChecker = permissionChecker;
        // The name lookup is deferred until getName2 first runs.
        this.name = LazyKt.lazy(PermissionNameProvider.INSTANCE);
        this.permissionIndex = new PermissionIndex();
    }
}
