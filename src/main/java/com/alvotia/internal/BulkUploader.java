package com.alvotia.internal;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


// Отправляет события пакетами и хранит неотправленные в локальной БД
public final class BulkUploader implements SignalCollector {

    public final HandlerScheduler scope;        // сохраняемый scope

    public final EventUploader dispatcher;  // диспетчер отправки

    public final EventDatabase storage;        // локальная БД

    /**
     * Starts as IDLE here. stop, start and registerCallback overwrite it without checking the
     * previous value.
     */
    public LifecycleState state;         // текущее состояние жизненного цикла

    public BulkUploader(
            HandlerExecutor scope,
            EventUploader dispatcher,
            EventDatabase storage
    ) {
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.storage = storage;

        this.state = LifecycleState.IDLE;
    }

    /**
     * Возвращает scope
     */
    @Override
    public final HandlerScheduler getSnapshot() {
        return scope;
    }

    /**
     * Возвращает текущее состояние жизненного цикла
     */
    @Override
    public final LifecycleState getConfig() {
        return state;
    }

    /**
     * Переносит в состояние CREATED
     */
    @Override
    public final void stop() {
        state = LifecycleState.CREATED;
    }

    /**
     * Запускает BulkUploader, переводит в STARTED
     */
    @Override
    public final void start() {
        state = LifecycleState.STARTED;
        // State becomes STARTED before tryTransition is called with this uploader. On every start,
        // all stored events are offered for sending again.
        StateTransitions.tryTransition(this, () -> sendAllItems(this));
    }

    /**
     * Читает все сохранённые записи и отправляет
     */
    public static final void sendAllItems(BulkUploader uploader) {
        // читаем все pending записи
        EventDatabase database = uploader.storage;
        // Starts as an empty list, so nothing is sent if the query leaves it unset.
        Ref.ObjectRef pending = new Ref.ObjectRef<>();
        pending.element = CollectionsKt.emptyList();
        database.database.executeSync(new PendingEventsQuery(database, pending));
        List records = (List) pending.element;
        // преобразуем в список событий
        ArrayList events = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            events.add(((QueuedRecord) iterator.next()).event);
        }
        List eventList = (List) events;
        // Stored events are resent with saveToDb false because they already come from the database
        // and would otherwise be inserted a second time.
        uploader.sendItems(eventList, UploadMode.BULK, null, false);
    }

    /**
     * Переносит в состояние STOPPED, вызывает callback
     */
    @Override
    public final void registerCallback(Function0 callback) {
        // The callback runs synchronously, after the state is already STOPPED.
        state = LifecycleState.STOPPED;
        callback.invoke();
    }

    /**
     * Отправляет список событий, при saveToDb=true сохраняет в БД; onResult вызывается с результатом
     */
    public final void sendItems(
            List<EventRecord4> events,
            UploadMode mode,
            Function1<? super Boolean, Unit> onResult,
            boolean saveToDb
    ) {
        // отправляем через StateTransitions
        if (!StateTransitions.tryTransition(this, () -> sendBatch(events, onResult, saveToDb, this, mode)) && onResult != null) {
            onResult.invoke(false);
        }
    }

    /**
     * Формирует список записей, при необходимости сохраняет в БД, запускает отправку
     */
    public static final void sendBatch(List events, Function1 onResult, boolean saveToDb, BulkUploader uploader, UploadMode mode) {
        // Any Throwable from conversion, storage or dispatch reaches onResult as false instead of
        // propagating.
        try {
            // если список пуст, вызываем callback и выходим
            if (!events.isEmpty()) {
                // преобразуем события в QueuedRecord
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(events, 10));
                Iterator iterator = events.iterator();
                while (iterator.hasNext()) {
                    EventRecord4 event = (EventRecord4) iterator.next();
                    // Each record keeps its event, so pending records can later be turned back
                    // into events and resent.
                    QueuedRecord record = new QueuedRecord(null, event.id, event.timestamp, event);
                    arrayList.add(record);
                }

                // если нужно сохраняем записи в базу
                if (saveToDb) {
                    EventDatabase database = uploader.storage;
                    // проверяем, нужно ли обрезать или вакуумировать базу
                    Ref.BooleanRef flag = new Ref.BooleanRef();
                    database.database.execute(new DatabaseSizeCheck(flag, database));
                    if (flag.element) {
                        Ref.BooleanRef flag2 = new Ref.BooleanRef();
                        database.database.execute(new DatabaseSizeCheck(flag2, database));

                        if (flag2.element) {
                            database.database.executeSync(new DatabaseTrimmer(database));
                            database.database.execute(DatabaseVacuumer.INSTANCE);
                        }
                    }

                    // записываем список в хранилище
                    List<QueuedRecord> records = arrayList;
                    // The batch is stored before dispatch, so it stays in the database if sending
                    // fails and is picked up again by the next start.
                    database.database.executeSync(new InsertRecordsAction(records, database));
                }

                // запускаем отправку
                uploader.dispatcher.sendEvents(events, mode, (ok, sentIds) -> handleSendResult(uploader, onResult, arrayList, events, ok, sentIds));
            } else if (onResult != null) {
                onResult.invoke(true);
            }
        } catch (Throwable e) {
            // при исключении вызываем callback с false
            if (onResult != null) {
                onResult.invoke(false);
            }
        }
    }

    /**
     * Обрабатывает результат отправки
     */
    public static final void handleSendResult(BulkUploader uploader, Function1 onResult, List records, List events, boolean success, List sentIds) {
        // The return value of tryTransition is ignored here, unlike in sendItems.
        StateTransitions.tryTransition(uploader, () -> notifyResult(onResult, success, records, uploader, sentIds, events)); // используем state transitions
    }

    /**
     * Вызывает callback, удаляет отправленные записи и пытается отправить оставшиеся события
     */
    public static final void notifyResult(Function1 onResult, boolean success, List records, BulkUploader uploader, List sentIds, List events) {
        // вызываем callback
        if (onResult != null) {
            // onResult gets the outcome before any stored record is deleted.
            onResult.invoke(success);
        }

        // если отправка прошла успешно, удаляем соответствующие записи из БД
        if (success) {
            ArrayList filtered = new ArrayList();
            Iterator iterator = records.iterator();
            while (iterator.hasNext()) {
                Object record = iterator.next();
                String payload = ((QueuedRecord) record).payload;
                // Only records whose payload appears in sentIds are removed. The rest stay stored.
                if (sentIds.contains(payload)) {
                    filtered.add(record);
                }
            }

            // удаляем записи из хранилища
            RecordStore2 store2 = uploader.storage;
            List filteredList = filtered;
            ArrayList payloads = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredList, 10));
            Iterator iterator2 = filteredList.iterator();
            boolean allSent = true;
            while (iterator2.hasNext()) {
                payloads.add(((QueuedRecord) iterator2.next()).payload);
            }
            List payloadList = (List) payloads;
            // The store call is skipped when no record matched.
            if (!payloadList.isEmpty()) {
                store2.database.execute(new TableCreator(store2, payloadList));
            }

            // если отправлены все события, проверяем, остались ли записи в базе
            if (sentIds.size() != events.size()) {
                allSent = false;
            }

            if (allSent) {
                EventDatabase database = uploader.storage;

                // проверяем, пуста ли таблица
                Ref.BooleanRef flag = new Ref.BooleanRef();
                database.database.execute(new EmptyTableChecker(flag));
                // If everything was sent but the table still has rows, all pending records are
                // read and sent in BULK mode without a callback and without saving. Each such send
                // ends here again, so this repeats until a send fails, is partial, or finds the
                // table empty.
                if (!flag.element) {
                    // таблица не пуста, отправляем оставшиеся записи
                    EventDatabase database2 = uploader.storage;
                    Ref.ObjectRef pending = new Ref.ObjectRef<>();
                    pending.element = CollectionsKt.emptyList();
                    database2.database.executeSync(new PendingEventsQuery(database2, pending));
                    List remaining = (List) pending.element;
                    ArrayList remainingEvents = new ArrayList(CollectionsKt.collectionSizeOrDefault(remaining, 10));
                    Iterator iterator3 = remaining.iterator();
                    while (iterator3.hasNext()) {
                        remainingEvents.add(((QueuedRecord) iterator3.next()).event);
                    }
                    uploader.sendItems((List) remainingEvents, UploadMode.BULK, null, false);
                }
            }
        }
    }
}
