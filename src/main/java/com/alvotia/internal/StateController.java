/*
 * Signal collector that reports a CRC32 checksum and the length of a package file, recomputing
 * them only after the package's last update time changes. checkCrc hands checkCrcAsync to
 * StateTransitions, and a refused attempt gives the callback an SdkStoppedException failure.
 * checkCrcAsync compares the stored update time with the current one. On a change it rereads the
 * file and stores the new pair and time in EncryptedPrefs, then answers with the stored pair.
 * start, stop and registerCallback only set the lifecycle state.
 */
package com.alvotia.internal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Results;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.CRC32;


public final class StateController
implements SignalCollector {
    /**
     * Prefs key for the last update time that was seen when the checksum pair was stored.
     */
    public static final String checksumKey = (String)StringRegistry.checksumKeySource.getValue();
    public final PackageInfoProvider packageSource;
    public LifecycleState state;
    public final HandlerScheduler configuration;
    /**
     * Prefs key for the stored LongPair3; it is also the message of the stopped exception.
     */
    public static final String storageKey = (String)StringRegistry.storageKeySource.getValue();

    public StateController(HandlerExecutor handlerExecutor, PackageInfoProvider packageInfoProvider) {
        this.configuration = handlerExecutor;
        this.packageSource = packageInfoProvider;
        this.state = LifecycleState.IDLE;
    }

    @Override
    public final HandlerScheduler getSnapshot() {
        return this.configuration;
    }

    @Override
    public final LifecycleState getConfig() {
        return this.state;
    }

    @Override
    public final void stop() {
        this.state = LifecycleState.CREATED;
    }

    @Override
    public final void start() {
        this.state = LifecycleState.STARTED;
    }

    public final void checkCrc(ResultHandler resultHandler) {
        Function1 callback = resultHandler;
        // Only a false result from tryTransition leads to the failure below; otherwise delivering
        // a result is left to checkCrcAsync.
        if (!StateTransitions.tryTransition(this, () -> checkCrcAsync(this, callback))) {
            resultHandler.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new SdkErrors.SdkStoppedException(storageKey)))));
        }
    }

    // Recomputes the package file checksum only when the stored last update time differs.
    public static final void checkCrcAsync(StateController controller, Function1 callback) {
        PackageDetails packageDetails = controller.packageSource.getOwnPackageInfo();
        Long lastUpdateTime;
        if (packageDetails != null) {
            lastUpdateTime = packageDetails.lastUpdateTime;
        } else {
            lastUpdateTime = null;
        }
        if (packageDetails != null) {
            // changed is true when no time is stored or the stored one differs. A stored 1000 with
            // a current 1000 skips the work, while a stored 1000 with a current 2000 recomputes. A
            // null package skips the whole block.
            boolean changed = !(EncryptedPrefs.readLong(checksumKey) != null && Intrinsics.areEqual(EncryptedPrefs.readLong(checksumKey), lastUpdateTime));
            if (changed) {
                // The sharedUserId string is used as the file path; a null path or a failed File
                // construction leaves file null.
                String path = packageDetails.sharedUserId;
                File file;
                if (path != null) {
                    try {
                        file = new File(path);
                    }
                    catch (Throwable throwable) {
                        file = null;
                    }
                } else {
                    file = null;
                }
                Long checksum = null;
                if (file != null) {
                    try {
                        CRC32 crc = new CRC32();
                        FileInputStream stream = new FileInputStream(file);
                        try {
                            // The file is read in 8192-byte chunks until read returns -1 at end of
                            // stream; reads of zero bytes add nothing to the CRC.
                            byte[] byArray = new byte[8192];
                            int read;
                            do {
                                read = stream.read(byArray);
                                if (read > 0) {
                                    crc.update(byArray, 0, read);
                                }
                            } while (read != -1);
                            checksum = crc.getValue();
                        }
                        catch (Throwable throwable) {
                            // closeFinally closes the stream while keeping the original exception,
                            // which the outer catch then turns into a null checksum.
                            CloseableKt.closeFinally(stream, throwable);
                            throw throwable;
                        }
                        CloseableKt.closeFinally(stream, null);
                    }
                    catch (Throwable throwable) {
                        checksum = null;
                    }
                }
                // The length is taken even when the checksum failed, and File.length returns 0 for
                // a missing file, so a missing path stores a null checksum with length 0.
                Long length = file != null ? Long.valueOf(file.length()) : null;
                LongPair3 longPair = new LongPair3(checksum, length);
                EncryptedPrefs.putObject(storageKey, longPair, PayloadSerializer2.INSTANCE);
                // The update time is written after the pair, so if storing the pair throws, the
                // old time stays and the next call tries again.
                EncryptedPrefs.writeValue(checksumKey, lastUpdateTime);
            }
        }
        // The answer is always read back from prefs, so an unchanged package returns the pair
        // stored on an earlier run.
        callback.invoke(Results.box(Results.constructorImpl((LongPair3)EncryptedPrefs.readObject(LongPairParser.INSTANCE, storageKey))));
    }

    @Override
    public final void registerCallback(Function0<Unit> voidCallback) {
        // The state becomes STOPPED before the given callback runs.
        this.state = LifecycleState.STOPPED;
        voidCallback.invoke();
    }
}
