/*
 * Converts an Android ApplicationExitInfo into a DeviceStatus, copying its memory figures, reason,
 * status, timestamp, description and process name. It also reads the exit's trace stream for the
 * main thread's stack and records whether any kept line contains the marker text. The kept stack
 * text is attached only when includeTrace is set and the marker was seen. If the stream is absent
 * or reading fails, both the flag and the trace are null.
 */
package com.alvotia.internal;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.ApplicationExitInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;


public final class ExitInfoMapper implements JsonConverter<ApplicationExitInfo, DeviceStatus> {
    /**
     * When false, the trace text is never attached, but the marker flag is still computed.
     */
    public final boolean includeTrace;

    public ExitInfoMapper(boolean includeTrace) {
        this.includeTrace = includeTrace;
    }

    @Override
    public final DeviceStatus toExitRecord(ApplicationExitInfo applicationExitInfo) {
        Pair<Boolean, String> extractExitData;
        try {
            InputStream traceInputStream = applicationExitInfo.getTraceInputStream();
            if (traceInputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(traceInputStream));
                StringBuilder sb = new StringBuilder();
                String line = "";
                int keptLines = 0;
                boolean markerSeen = false;
                boolean inMainThread = false;
                // Copy the "main" thread's stack (at most 50 lines) and note whether it touches the SDK
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    line = readLine;
                    if (!inMainThread) {
                        // Collection starts at the first line beginning with the main-thread
                        // header. Earlier lines are skipped, and nothing is kept if the header
                        // never appears.
                        if (StringsKt.startsWith$default(line, "\"main\" prio", false, 2, (Object) null)) {
                            sb.append(line).append('\n');
                            if (StringsKt.contains$default(line, "alvotia", false, 2, (Object) null)) {
                                markerSeen = true;
                            }
                            inMainThread = true;
                            keptLines++;
                        }
                    } else {
                        // A blank line ends the main thread's block in the dump, so reading stops
                        // there.
                        if (Intrinsics.areEqual(line, "")) {
                            break;
                        }
                        sb.append(line).append('\n');
                        if (StringsKt.contains$default(line, "alvotia", false, 2, (Object) null)) {
                            markerSeen = true;
                            // Reading stops at the first stack line with the marker, and that line
                            // is the last one kept.
                            break;
                        } else if (keptLines + 1 == 50) {
                            break;
                        } else {
                            keptLines++;
                        }
                    }
                }
                // The trace text is dropped unless both the marker was seen and includeTrace is
                // set, while the flag is kept either way.
                if (!markerSeen || !this.includeTrace) {
                    extractExitData = new Pair<>(Boolean.valueOf(markerSeen), null);
                } else {
                    extractExitData = new Pair<>(Boolean.valueOf(markerSeen), sb.toString());
                }
            } else {
                extractExitData = new Pair<>(null, null);
            }
        } catch (IOException unused) {
            // A read failure gives the same null pair as a missing stream. A null flag therefore
            // means no trace could be read, unlike false, which means the trace was read without
            // finding the marker.
            extractExitData = new Pair<>(null, null);
        }
        Boolean booleanValue = (Boolean) extractExitData.component1();
        String trace = (String) extractExitData.component2();
        int pss = applicationExitInfo.getPss();
        int rss = applicationExitInfo.getRss();
        int reason = applicationExitInfo.getReason();
        int status = applicationExitInfo.getStatus();
        long timestamp = applicationExitInfo.getTimestamp();
        String description = applicationExitInfo.getDescription();
        String processName = applicationExitInfo.getProcessName();
        return new DeviceStatus(pss, rss, reason, status, timestamp, description, processName, booleanValue, trace);
    }
}
