/*
 * Scans a package snapshot and keeps the packages that match a narrow profile, reporting them with
 * a flag taken from the same snapshot. scanSuspiciousApps asks InstalledAppsCache for the snapshot
 * tied to DetectionFlags.MAGISK. It then runs each package through a chain of checks: required
 * fields, installer, name length, version and install-time values, file size, archive entry
 * timestamps and receiver names. A package becomes a PackageRecord only when it passes every
 * check, and a failure at any step drops it.
 */
package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.pm.ActivityInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class SuspiciousAppScanner {

    public final PackageInfoProvider packageManager;
    public final InstalledAppsCache shellRunner;
    public final TimeUtils certChecker;
    public final FileUtils fileSizer;

    public SuspiciousAppScanner(PackageInfoProvider packageManager, InstalledAppsCache shellRunner,
                                TimeUtils certChecker, FileUtils fileSizer) {
        this.packageManager = packageManager;
        this.shellRunner = shellRunner;
        this.certChecker = certChecker;
        this.fileSizer = fileSizer;
    }

    public ListWithFlag scanSuspiciousApps() {
        FlagSet flagged = this.shellRunner.getSnapshot(DetectionFlags.MAGISK);
        // No snapshot means no scan: the method returns null, not an empty result.
        if (flagged == null) return null;

        Iterable entries = flagged.groups;
        ArrayList<PackageRecord> items = new ArrayList();

        for (PackageDetails pkgInfo : (Iterable<PackageDetails>) entries) {
            PackageRecord keep = null;
            String name = pkgInfo.packageName;

            // Every later step reads these four fields, so a package missing any of them, or
            // marked debuggable, is skipped.
            if (name != null && pkgInfo.versionCode != null && pkgInfo.processName != null
                    && pkgInfo.sharedUserId != null && !pkgInfo.debuggable) {

                InstallerInfo installerInfo = null;
                try {
                    // A failed installer lookup is swallowed and leaves installer null; it is
                    // still compared with the known installer name below.
                    installerInfo = this.packageManager.getInstaller(name);
                } catch (Throwable ignored) {
                }
                String installer = installerInfo != null ? installerInfo.name : null;
                boolean knownInstaller = Intrinsics.areEqual(installer, (String) StringRegistry.knownInstallerName.getValue());

                // All five must hold: an installer other than the known one, a package name of at
                // most 20 characters, versionCode 0, firstInstallTime exactly 1 and a processName
                // of "1.0".
                if (!knownInstaller && pkgInfo.packageName.length() <= 20
                        && (pkgInfo.versionCode != null && pkgInfo.versionCode.intValue() == 0)
                        && pkgInfo.firstInstallTime == 1L
                        && Intrinsics.areEqual(pkgInfo.processName, "1.0")) {

                    Long fileSize = null;
                    try {
                        fileSize = new File(pkgInfo.sharedUserId).length();
                    } catch (Throwable ignored) {
                    }
                    // The limit is inclusive, so a 100000-byte file passes; a size that could not
                    // be read also passes.
                    boolean smallEnough = fileSize == null || fileSize.longValue() <= 100000L;

                    if (smallEnough) {
                        // every archive entry must carry the same fixed local timestamp
                        boolean hasLegitCert = false;
                        try {
                            // Opening the path as a ZipFile can throw, for instance when it is not
                            // an archive. The outer catch then leaves hasLegitCert false and drops
                            // the package.
                            ZipFile zip = new ZipFile(pkgInfo.sharedUserId);
                            // Stays true for an archive with no entries, so an empty archive
                            // passes this check.
                            boolean allMatch = true;
                            try {
                                Enumeration<? extends ZipEntry> enumeration = zip.entries();
                                while (enumeration.hasMoreElements()) {
                                    ZipEntry element = enumeration.nextElement();
                                    long entryTime = element.getTime();
                                    // Adds the default time zone's offset at that instant to the
                                    // entry time before comparing with the constant, so the
                                    // comparison uses the offset-adjusted value.
                                    long offset = TimeZone.getDefault().getOffset(entryTime);
                                    if (entryTime + offset != 1230768000000L) {
                                        allMatch = false;
                                        break;
                                    }
                                }
                            } catch (Throwable throwable) {
                                // The error is handed to CloseableKt.closeFinally along with the zip and then
                                // rethrown. The outer catch turns it into a failed check.
                                CloseableKt.closeFinally(zip, throwable);
                                throw throwable;
                            }
                            // Closes the archive with no pending error once the loop ends, whether
                            // or not a mismatch broke it early.
                            CloseableKt.closeFinally(zip, null);
                            hasLegitCert = allMatch;
                        } catch (Throwable ignored) {
                        }

                        if (hasLegitCert) {
                            List<ActivityInfo> activities = pkgInfo.receivers;
                            String pkg = pkgInfo.packageName;

                            List<String> components;
                            // A package with no receiver list gets null components and is never
                            // recorded.
                            if (pkg != null && activities != null) {
                                String shortName;
                                // The prefix is the text before the index StringsKt.endsWith$default returns. For
                                // example, "abc.def" splits at 3 to give "abc". When the result is
                                // -1 there is no dot and the whole name is used.
                                int idx = StringsKt.endsWith$default(pkg, ".", 0, false, 6, null);
                                if (idx != -1) {
                                    shortName = pkg.substring(0, idx);
                                } else {
                                    shortName = pkg;
                                }

                                ArrayList<String> filtered = new ArrayList();
                                Iterator<ActivityInfo> it = activities.iterator();

                                while (true) {
                                    if (it.hasNext()) {
                                        ActivityInfo ai = (ActivityInfo) it.next();
                                        String className = ai.name;
                                        // A receiver with a null name, or one that StringsKt.startsWith$default matches
                                        // against the prefix, replaces the whole collection with
                                        // CollectionsKt.emptyList() and ends the loop.
                                        if (className != null && !StringsKt.startsWith$default(className, shortName, false, 2, null)) {
                                            // For example, with prefix "abc", receivers "xyz.A"
                                            // and "xyz.B" give ["xyz.A", "xyz.B"], while adding
                                            // "abc.C" anywhere empties the result.
                                            filtered.add(ai.name);
                                            continue;
                                        }
                                        components = CollectionsKt.emptyList();
                                        break;
                                    } else {
                                        components = filtered;
                                        break;
                                    }
                                }
                            } else {
                                components = null;
                            }

                            // Only a non-empty list of receiver names outside the prefix yields a
                            // record, with the installer found above, the file size and true as
                            // its flag.
                            if (components != null && !components.isEmpty()) {
                                String matchedName = pkgInfo.packageName;
                                long installTime = pkgInfo.firstInstallTime;
                                String process = pkgInfo.processName;
                                Integer version = pkgInfo.versionCode;
                                String source = pkgInfo.installerPackage;

                                keep = new PackageRecord(matchedName, installer, source, version,
                                        installTime, process, true, components, fileSize);
                            }
                        }
                    }
                }
            }

            if (keep != null) {
                items.add(keep);
            }
        }

        // The flag comes from the same snapshot the packages were read from, and is returned even
        // when items is empty.
        Boolean magiskPresent = flagged.containsFlag(DetectionFlags.MAGISK);
        return new ListWithFlag(items, magiskPresent);
    }
}
