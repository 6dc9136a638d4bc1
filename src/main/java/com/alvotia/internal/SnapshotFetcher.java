package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;

/**
 * Reports user-manager state under StringRegistry.flagsName. The callback always gets a result,
 * either success or the caught failure, and never an exception from the queries.
 */
public final class SnapshotFetcher implements Responder<FeatureFlags2> {
  public final UserManagerQueries source;
  public final Lazy lazyName;

  public SnapshotFetcher(UserManagerQueries userManager) {
    this.source = userManager;
    // The name resolves on the first getName2 call and is reused afterwards.
    this.lazyName = LazyKt.lazy(SnapshotNameSupplier.INSTANCE);
  }

  @Override
  public final String getName2() {
    return (String)this.lazyName.getValue();
  }

  @Override
  public final void fetch(RequestContext context, ResponseCallback callback) {
    Object result;
    try {
      KeyedValueA entry;
      // The user-manager queries run only when this SDK range check passes. Otherwise the entry
      // still carries the same key, but with a null value, so the key is always reported.
      if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 21, 0, 2)) {
        Boolean systemUser = this.source.isSystemUser();
        Boolean quiet = this.source.isQuietModeEnabled();
        Boolean multiUser = UserManagerQueries.supportsMultipleUsers();
        Boolean unlocked = this.source.isUserUnlocked();
        Boolean demo = this.source.isDemoUser();
        Boolean managed = this.source.isManagedProfile();
        Boolean headless = UserManagerQueries.isHeadlessSystemUserMode();
        Boolean foreground = this.source.isUserForeground();
        Boolean profile = this.source.isProfile();
        Integer count = this.source.getProfileCount();
        Boolean admin = this.source.isAdminUser();
        FeatureFlags2 flags =
            new FeatureFlags2(systemUser, quiet, multiUser, unlocked, demo, managed, headless,
                              foreground, profile, count, admin);
        String value = (String)StringRegistry.flagsName.getValue();
        entry = new KeyedValueA(value, flags);
      } else {
        String value = (String)StringRegistry.flagsName.getValue();
        entry = new KeyedValueA(value, null);
      }
      result = Results.constructorImpl(entry);
    } catch (Throwable e) {
      result = Results.constructorImpl(ResultKt.createFailure(e));
    }

    // The callback is called exactly once, outside the try. An exception it throws is therefore
    // not turned into a failure result.
    callback.invoke(Results.box(result));
  }
}
