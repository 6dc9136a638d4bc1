/*
 * Adapts lazily held Message2 values so that callers see messages instead of LazyField holders. A
 * LazyField resolves through the inherited getValue with defaultInstance, and its equals, hashCode
 * and toString all work on that resolved message. LazyEntryIterator walks a map's entries and
 * wraps each one whose value is a LazyField in a LazyEntry, which resolves on read and writes back
 * into the same holder.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class LazyField extends LazyFieldBase {

    public Message2 defaultInstance;

    public Message2 getValue2() {
        return getValue(defaultInstance);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the resolved message with obj, so equality follows the message and not this
        // holder's identity.
        return getValue2().equals(obj);
    }

    @Override
    public int hashCode() {
        return getValue2().hashCode();
    }

    @Override
    public String toString() {
        return getValue2().toString();
    }

    public static class LazyEntry<K> implements Map.Entry<K, Object> {

        public Map.Entry<K, LazyField> entry;

        @Override
        public K getKey() {
            return entry.getKey();
        }

        @Override
        public Object getValue() {
            LazyField value = entry.getValue();
            // A null holder yields null without resolving anything.
            return value == null ? null : value.getValue2();
        }

        @Override
        public Object setValue(Object value) {
            // Anything other than a Message2, null included, is rejected before the entry is
            // touched.
            if (!(value instanceof Message2)) {
                throw new IllegalArgumentException(
                        "LazyField now only used for MessageSet, "
                                + "and the value of MessageSet must be an instance of MessageLite");
            }
            return entry.getValue().setValue((Message2) value);
        }

        public LazyEntry(Map.Entry<K, LazyField> entry) {
            this.entry = entry;
        }
    }

    public static class LazyEntryIterator<K> implements Iterator<Map.Entry<K, Object>> {

        public Iterator<Map.Entry<K, Object>> iterator;

        @Override
        public Map.Entry<K, Object> next() {
            Map.Entry<K, Object> entry = iterator.next();
            if (entry.getValue() instanceof LazyField) {
                // The raw LazyEntry construction relies on the instanceof check above for the
                // entry's actual value type.
                return new LazyEntry(entry);
            } else {
                return entry;
            }
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public void remove() {
            iterator.remove();
        }

        public LazyEntryIterator(Iterator<Map.Entry<K, Object>> iterator) {
            this.iterator = iterator;
        }
    }
}
