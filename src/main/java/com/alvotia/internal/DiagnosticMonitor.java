/*
 * Tracks a list of requirement statuses, rebuilds a three-column diagnostic table when the list
 * changes, and keeps refreshing the list on a timer after start. startMonitoring cancels any
 * running TimedSequence and creates a new one over RETRY_DELAYS whose callback calls
 * refreshRequirements; it schedules the first task and refreshes at once. refreshRequirements
 * turns a stored support code into a level, asks PermissionStatusCollector for statuses, and sets
 * the sequence's cancelled flag once allRequirementsMet holds. registerCallback subscribes the
 * listener, cancels the sequence, marks the monitor STOPPED and runs the prompt, while stop marks
 * it CREATED and unsubscribes. These methods share the state, requirements and loader fields.
 */
package com.alvotia.internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.alvotia.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DiagnosticMonitor implements SignalCollector {
    /**
     * Ten entries of 30,000 ms each, built once at class initialization. This class reads only the
     * first, as the delay before the first scheduled task.
     */
    public static final ArrayList RETRY_DELAYS;
    /**
     * Built once in the constructor, so the subscribe in stopMonitoring and the unsubscribe in
     * stop refer to the same object.
     */
    public final EventSubscription<IntKey> listener;
    public final HandlerScheduler scheduler;
    public final EventBus eventBus;
    public final PermissionStatusCollector repository;
    public final ContextHolder contextHolder;
    /**
     * Starts at IDLE; start sets STARTED, stopMonitoring sets STOPPED and stop sets CREATED.
     */
    public LifecycleState state;
    /**
     * Starts empty and is replaced, never mutated, by refreshRequirements, whose equality check
     * compares lists by content.
     */
    public List<IntBoolPair> requirements;
    /**
     * Null until startMonitoring first runs; each later run cancels the current sequence and then
     * replaces it.
     */
    public TimedSequence loader;
    public static final String PREFERENCE_KEY = EncodedStrings.diagnosticPreferenceKey.getValue();
    public static final String LOG_TAG = EncodedStrings.diagnosticLogTag.getValue();

    static {
        ArrayList delays = new ArrayList(10);
        for (int i = 0; i < 10; i++) {
            delays.add(TimeUnit.SECONDS.toMillis(30L));
        }
        RETRY_DELAYS = delays;
    }

    public DiagnosticMonitor(
            HandlerScheduler scheduler,
            EventBus eventBus,
            PermissionStatusCollector repository,
            ContextHolder contextHolder) {
        this.scheduler = scheduler;
        this.eventBus = eventBus;
        this.repository = repository;
        this.contextHolder = contextHolder;
        this.state = LifecycleState.IDLE;
        this.requirements = CollectionsKt.emptyList();
        // The subscription is created here, but only stopMonitoring registers it with the event
        // bus.
        this.listener = new EventSubscription<>(LOG_TAG, this.getSnapshot(), new FlagStoreAction(this));
    }

    @Override
    public final HandlerScheduler getSnapshot() {
        return this.scheduler;
    }

    @Override
    public final LifecycleState getConfig() {
        return this.state;
    }

    /**
     * Ignores every pair whose value is 5 and returns true only when all the others have flag
     * true, so an empty list, or one holding only value-5 pairs, gives true. For example,
     * [(1,true),(5,false)] gives true and [(2,false),(3,true)] gives false.
     */
    public final boolean allRequirementsMet() {
        List allRequirements = this.requirements;
        boolean anyUnmet = false;
        Collection counted = new ArrayList();
        for (Object element : allRequirements) {
            if (((IntBoolPair) element).value != 5) {
                counted.add(element);
            }
        }
        List countedRequirements = (List) counted;
        if (!countedRequirements.isEmpty()) {
            for (Object item : countedRequirements) {
                if (!((IntBoolPair) item).flag) {
                    anyUnmet = true;
                    break;
                }
            }
        }
        return !anyUnmet;
    }

    @Override
    public final void stop() {
        this.state = LifecycleState.CREATED;
        this.eventBus.unsubscribe(IntKey.class, this.listener);
    }

    public final void buildDiagnosticTable() {
        ContextHolder holder = this.contextHolder;
        List requirements = this.requirements;
        String title = holder.context.getString(R.string.alvotia_diagnostic_table_title);
        int requirementCount = requirements.size();
        // One header row plus one row per requirement, each pre-filled with three empty strings,
        // so any cell left unset stays "" rather than null.
        String[][] rows = new String[requirementCount + 1][];
        int rowIndex = 0;
        while (rowIndex < requirementCount + 1) {
            int column = 0;
            int count = 3;
            String[] list = new String[count];
            while (column < count) {
                list[column] = "";
                column++;
            }
            rows[rowIndex] = list;
            rowIndex++;
        }
        rows[0][0] = holder.context.getResources().getString(R.string.alvotia_requirements_header);
        rows[0][1] = holder.context.getResources().getString(R.string.alvotia_status_header);
        rows[0][2] = holder.context.getString(R.string.alvotia_troubleshooting_header);
        int index = 1;
        int lastIndex = requirements.size();
        // With an empty requirements list this test is false and the table holds only the header
        // row.
        if (1 <= lastIndex) {
            while (true) {
                int requirementIndex = index - 1;
                IntBoolPair requirementStatus = (IntBoolPair) requirements.get(requirementIndex);
                String[] cells = rows[index];
                String troubleshootingText;
                String requirementLabel;
                // Only results 0 to 5 are handled. Any other result throws NoWhenBranchMatchedException,
                // and then no table is formatted at all.
                switch (IntArrayUtils.requireNonZeroDecrement(requirementStatus.value)) {
                    case 0:
                        requirementLabel = holder.context.getResources().getString(R.string.alvotia_internet_available);
                        break;
                    case 1:
                        requirementLabel = holder.context.getResources().getString(R.string.alvotia_location_enabled);
                        break;
                    case 2:
                        requirementLabel = holder.context.getResources().getString(R.string.alvotia_wifi_enabled);
                        break;
                    case 3:
                        requirementLabel = holder.context.getResources().getString(R.string.alvotia_permissions_granted);
                        break;
                    case 4:
                        requirementLabel = holder.context.getResources().getString(R.string.alvotia_account_id_set);
                        break;
                    case 5:
                        requirementLabel = holder.context.getResources().getString(R.string.alvotia_data_sent);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                cells[0] = requirementLabel;
                rows[index][1] = requirementStatus.flag ? holder.context.getResources().getString(R.string.alvotia_yes) : holder.context.getResources().getString(R.string.alvotia_no);
                String[] last = rows[index];
                Context appContext = holder.context;
                // A met requirement gets an empty troubleshooting cell. Only an unmet one goes
                // through the second switch, which maps the same results to advice strings.
                if (requirementStatus.flag) {
                    troubleshootingText = "";
                } else {
                    switch (IntArrayUtils.requireNonZeroDecrement(requirementStatus.value)) {
                        case 0:
                            troubleshootingText = appContext.getResources().getString(R.string.alvotia_connectivity_troubleshooting);
                            break;
                        case 1:
                            troubleshootingText = appContext.getResources().getString(R.string.alvotia_location_troubleshooting);
                            break;
                        case 2:
                            troubleshootingText = appContext.getResources().getString(R.string.alvotia_wifi_troubleshooting);
                            break;
                        case 3:
                            troubleshootingText = appContext.getResources().getString(R.string.alvotia_permissions_troubleshooting);
                            break;
                        case 4:
                            troubleshootingText = appContext.getResources().getString(R.string.alvotia_account_id_troubleshooting);
                            break;
                        case 5:
                            troubleshootingText = appContext.getResources().getString(R.string.alvotia_data_sent_troubleshooting);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }

                last[2] = troubleshootingText;
                // The loop runs from 1 up to and including lastIndex, so row i describes
                // requirements.get(i - 1).
                if (index != lastIndex) {
                    ++index;
                    continue;
                }
                break;
            }
        }

        if (TextTable.formatTable(title, rows) != null) {
            FlagHolder.enabled.get();
        }

    }

    public final void refreshRequirements() {
        try {
            PermissionStatusCollector dependency = this.repository;
            String prefsName = EncryptedPrefs.prefsName;
            String key = PREFERENCE_KEY;

            Integer storedCode;
            // A missing value gives null. A read failure or unparseable text removes the stored
            // key and is treated as missing, so a broken entry is cleared on this refresh.
            try {
                String storedValue = EncryptedPrefs.readDecrypted(key);
                if (storedValue != null) {
                    storedCode = Integer.parseInt(storedValue);
                } else {
                    storedCode = null;
                }
            } catch (Throwable e) {
                EncryptedPrefs.removeKey(key);
                storedCode = null;
            }

            // Missing or unreadable codes count as 0.
            int supportCode = storedCode != null ? storedCode : 0;
            // Stored code 0 maps to level 1, code 1 to level 2, anything else to level 3
            List newRequirements = dependency.getStatuses(supportCode != 0 ? (supportCode != 1 ? 3 : 2) : 1);
            // The table is rebuilt only when the new list differs in content. The field is
            // assigned before the table is built, so if building throws, the new list is still
            // kept and the outer catch swallows the error.
            if (!Intrinsics.areEqual(this.requirements, newRequirements)) {
                this.requirements = newRequirements;
                this.buildDiagnosticTable();
            }

            // Once every counted requirement is met, the running sequence's cancelled flag is set;
            // compareAndSet makes a repeated cancel a no-op.
            if (this.allRequirementsMet()) {
                TimedSequence previous = this.loader;
                if (previous != null) {
                    previous.cancelled.compareAndSet(false, true);
                }

                FlagHolder.enabled.get();
            }
        } catch (Throwable e) {
            FlagHolder.enabled.get();
        }

    }

    @Override
    public final void start() {
        // The state is set to STARTED before tryTransition is asked to run startMonitoring.
        this.state = LifecycleState.STARTED;
        StateTransitions.tryTransition(this, () -> startMonitoring(this));
    }

    @Override
    public final void registerCallback(Function0<Unit> prompt) {
        // Unlike start, this method leaves the state unchanged; it becomes STOPPED only inside
        // stopMonitoring.
        StateTransitions.tryTransition(this, () -> stopMonitoring(this, prompt));
    }

    /**
     * Reached through tryTransition from start. The previous sequence is cancelled before the new
     * one replaces it in loader, so sequences started here never overlap uncancelled.
     */
    public static final void startMonitoring(DiagnosticMonitor monitor) {
        TimedSequence previous = monitor.loader;
        if (previous != null) {
            previous.cancelled.compareAndSet(false, true);
        }

        HandlerScheduler handlerScheduler;
        List delays;
        TimedSequence sequence = new TimedSequence(handlerScheduler = monitor.scheduler, delays = RETRY_DELAYS,
                (attempt, last) -> {
                    monitor.refreshRequirements();
                    return Unit.INSTANCE;
                });
        monitor.loader = sequence;
        // Schedule the first retry unless the new sequence is already cancelled or finished
        if (!(sequence.cancelled.get() || sequence.finished.get())) {
            JsonRunnable task = sequence.nextTask;
            if (task != null) {
                // CollectionsKt.first would throw on an empty list, but RETRY_DELAYS always holds
                // ten entries, so the delay here is 30,000 ms.
                handlerScheduler.postDelayed(((Number) CollectionsKt.first(delays)).longValue(), task);
            }
        }
        // Runs one refresh right away, so the first status check does not wait for the delay.
        monitor.refreshRequirements();
    }

    public static final void stopMonitoring(DiagnosticMonitor monitor, Function0 prompt) {
        // The listener is subscribed here and unsubscribed in stop.
        monitor.eventBus.subscribe(IntKey.class, monitor.listener);
        TimedSequence previous = monitor.loader;
        if (previous != null) {
            previous.cancelled.compareAndSet(false, true);
        }

        monitor.state = LifecycleState.STOPPED;
        // The prompt runs last, after the sequence is cancelled and the state is STOPPED.
        prompt.invoke();
    }
}
