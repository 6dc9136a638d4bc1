/*
 * Holds what is known about one installed package: install and update times, data size, debug
 * flag, components, signatures, requested permissions, identity strings and metadata. Four checks
 * use the component lists: whether any activity requires the device-admin bind permission, whether
 * any service requires the accessibility or the notification-listener bind permission, and whether
 * any service declares the media-projection foreground type. Each check returns false when its
 * list is null or empty. equals and hashCode cover all sixteen fields in declaration order.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

public final class PackageDetails {
  public final long firstInstallTime;
  public final long lastUpdateTime;
  public final long dataSize;
  public final boolean debuggable;
  /**
   * The constructor stores the lists it receives by reference, so later changes to a caller's list
   * show through here and alter equals and hashCode.
   */
  public final List<ServiceInfo> services;
  public final List<ActivityInfo> activities;
  public final List<Signature> signatures;
  public final List<String> requestedPermissions;
  public final Integer targetSdk;
  public final String packageName;
  public final String processName;
  public final Bundle metaData;
  public final String sharedUserId;
  public final Integer versionCode;
  public final String installerPackage;
  public final List<ActivityInfo> receivers;

  public PackageDetails(
      long firstInstallTime,
      long lastUpdateTime,
      long dataSize,
      boolean debuggable,
      List<? extends ServiceInfo> services,
      List<? extends ActivityInfo> activities,
      List<? extends Signature> signatures,
      List<String> requestedPermissions,
      Integer targetSdk,
      String packageName,
      String processName,
      Bundle metaData,
      String sharedUserId,
      Integer versionCode,
      String installerPackage,
      List<? extends ActivityInfo> receivers) {
    this.firstInstallTime = firstInstallTime;
    this.lastUpdateTime = lastUpdateTime;
    this.dataSize = dataSize;
    this.debuggable = debuggable;
    // The cast only narrows the static type from List<? extends ServiceInfo> to List<ServiceInfo>;
    // no conversion or copy takes place.
    this.services = (List<ServiceInfo>) services;
    this.activities = (List<ActivityInfo>) activities;
    this.signatures = (List<Signature>) signatures;
    this.requestedPermissions = requestedPermissions;
    this.targetSdk = targetSdk;
    this.packageName = packageName;
    this.processName = processName;
    this.metaData = metaData;
    this.sharedUserId = sharedUserId;
    this.versionCode = versionCode;
    this.installerPackage = installerPackage;
    this.receivers = (List<ActivityInfo>) receivers;
  }

  /**
   * Stops at the first activity whose required permission equals BIND_DEVICE_ADMIN. A null
   * permission never matches, because Intrinsics.areEqual compares nulls without throwing.
   */
  public boolean hasDeviceAdminReceiver() {
    boolean result = false;
    List<ActivityInfo> currentList = this.activities;

    if (currentList != null) {
      if (!currentList.isEmpty()) {
        Iterator<ActivityInfo> iterator = currentList.iterator();
        while (iterator.hasNext()) {
          ActivityInfo activity = iterator.next();
          if (Intrinsics.areEqual(activity.permission, "android.permission.BIND_DEVICE_ADMIN")) {
            result = true;
            break;
          }
        }
      }
    }

    return result;
  }

  /**
   * The same first-match scan over services, for the accessibility bind permission.
   */
  public boolean hasAccessibilityService() {
    boolean result = false;
    List<ServiceInfo> currentServices = this.services;

    if (currentServices != null) {
      if (!currentServices.isEmpty()) {
        Iterator<ServiceInfo> iterator = currentServices.iterator();
        while (iterator.hasNext()) {
          ServiceInfo service = iterator.next();
          if (Intrinsics.areEqual(service.permission, "android.permission.BIND_ACCESSIBILITY_SERVICE")) {
            result = true;
            break;
          }
        }
      }
    }

    return result;
  }

  /**
   * The same first-match scan over services, for the notification-listener bind permission.
   */
  public boolean hasNotificationListenerService() {
    boolean result = false;
    List<ServiceInfo> currentServices = this.services;

    if (currentServices != null) {
      if (!currentServices.isEmpty()) {
        Iterator<ServiceInfo> iterator = currentServices.iterator();
        while (iterator.hasNext()) {
          ServiceInfo service = iterator.next();
          if (Intrinsics.areEqual(
              service.permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            result = true;
            break;
          }
        }
      }
    }

    return result;
  }

  public boolean hasForegroundServiceType() {
    // getForegroundServiceType exists only from Q onward, so on older levels this returns false
    // without reading services.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      return false;
    }

    boolean result = false;
    List<ServiceInfo> currentServices = this.services;

    if (currentServices == null || currentServices.isEmpty()) {
      return result;
    }

    Iterator<ServiceInfo> iterator = currentServices.iterator();
    while (iterator.hasNext()) {
      ServiceInfo service = iterator.next();
      // 32 is the media projection foreground service type
      if (service.getForegroundServiceType() == ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION) {
        result = true;
        break;
      }
    }

    return result;
  }

  @Override
  public String toString() {
    // Delegates to Object, so the field values are not printed.
    return super.toString();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PackageDetails)) {
      return false;
    }
    PackageDetails that = (PackageDetails) other;
    // Primitive fields are compared first, then each nullable field with null-safe equality; lists
    // compare element by element through List.equals.
    if (this.firstInstallTime != that.firstInstallTime) {
      return false;
    }
    if (this.lastUpdateTime != that.lastUpdateTime) {
      return false;
    }
    if (this.dataSize != that.dataSize) {
      return false;
    }
    if (this.debuggable != that.debuggable) {
      return false;
    }
    if (!Intrinsics.areEqual(this.services, that.services)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.activities, that.activities)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.signatures, that.signatures)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.requestedPermissions, that.requestedPermissions)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.targetSdk, that.targetSdk)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.processName, that.processName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.metaData, that.metaData)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.sharedUserId, that.sharedUserId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.versionCode, that.versionCode)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.installerPackage, that.installerPackage)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.receivers, that.receivers)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the hash of firstInstallTime. From debuggable onward, each field is folded in as
    // (result + h) * 31, with null counting as 0 and debuggable as 1 or 0; receivers is added last
    // without the trailing multiply.
    int result = Long.hashCode(this.firstInstallTime) * 31;
    result = HashUtils.combineHash(this.lastUpdateTime, result, 31);
    result = HashUtils.combineHash(this.dataSize, result, 31);
    result = (result + (this.debuggable ? 1 : 0)) * 31;

    List<ServiceInfo> list1 = this.services;
    result = (result + (list1 == null ? 0 : list1.hashCode())) * 31;

    List<ActivityInfo> list2 = this.activities;
    result = (result + (list2 == null ? 0 : list2.hashCode())) * 31;

    List<Signature> list3 = this.signatures;
    result = (result + (list3 == null ? 0 : list3.hashCode())) * 31;

    List<String> list4 = this.requestedPermissions;
    result = (result + (list4 == null ? 0 : list4.hashCode())) * 31;

    Integer sdk = this.targetSdk;
    result = (result + (sdk == null ? 0 : sdk.hashCode())) * 31;

    String pkg = this.packageName;
    result = (result + (pkg == null ? 0 : pkg.hashCode())) * 31;

    String process = this.processName;
    result = (result + (process == null ? 0 : process.hashCode())) * 31;

    Bundle bundle = this.metaData;
    result = (result + (bundle == null ? 0 : bundle.hashCode())) * 31;

    String user = this.sharedUserId;
    result = (result + (user == null ? 0 : user.hashCode())) * 31;

    Integer version = this.versionCode;
    result = (result + (version == null ? 0 : version.hashCode())) * 31;

    String installer = this.installerPackage;
    result = (result + (installer == null ? 0 : installer.hashCode())) * 31;

    List<ActivityInfo> list5 = this.receivers;
    result = result + (list5 == null ? 0 : list5.hashCode());

    return result;
  }
}
