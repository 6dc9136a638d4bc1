/*
 * Worker-thread storage for events grouped by context. It saves, loads, finds and deletes stored
 * events, tracks a last time per context, lists the contexts and reports a size, and it can be
 * closed.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.Closeable;

@WorkerThread
public interface EventStore extends Closeable {
    boolean contains(EventContext context);

    void deleteAll(Iterable<StoredEvent> events);

    @Nullable
    StoredEvent findOne(EventContext context, EventRecord event);

    long getLastTime(EventContext context);

    Iterable<EventContext> getKeys();

    Iterable<StoredEvent> loadFor(EventContext context);

    void saveAll(Iterable<StoredEvent> events);

    void setLastTime(EventContext context, long time);

    int size();
}
