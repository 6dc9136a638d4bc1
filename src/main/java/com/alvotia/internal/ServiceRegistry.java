package com.alvotia.internal;

/**
 * One accessor per shared component. getRsaPssSigner and getBackupRsaPssSigner both return
 * RsaPssSigner, so callers must pick by name, not by type.
 */
public interface ServiceRegistry {
    LocationProvider2 getLocationProvider2();

    CellScanner getCellScanner();

    ComponentRegistry getComponentRegistry();

    SyncController getSyncController();

    DataCollector getDataCollector();

    LocationStateHandler getLocationStateHandler();

    LocationManagerWrapper getLocationManagerWrapper();

    EventBus getEventBus();

    SyncLifecycle getSyncLifecycle();

    LocationProvider getLocationProvider();

    StateController getStateController();

    KeyVault getKeyVault();

    PackageInfoProvider getPackageInfoProvider();

    PermissionChecker getPermissionChecker();

    RemoteFlag getRemoteFlag();

    DiagnosticMonitor getDiagnosticMonitor();

    NetworkMonitor getNetworkMonitor();

    RsaPssSigner getRsaPssSigner();

    EventManager getEventManager();

    BulkUploader getBulkUploader();

    SyncService getSyncService();

    SessionManager2 getSessionManager2();

    LifecycleController getLifecycleController();

    TimestampStore getTimestampStore();

    RsaPssSigner getBackupRsaPssSigner();
}
