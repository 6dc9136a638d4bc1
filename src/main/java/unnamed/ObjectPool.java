package unnamed;

import java.util.Queue;

// Pool of reusable objects that keeps at most 20 of them
public abstract class ObjectPool<T  extends Poolable> {

    /**
     * The capacity 20 here and the size limit in release must stay equal.
     */
    public final Queue<T> pool = Util.createQueue(20);

    // Creates a new object when the pool is empty.
    public abstract T create();

    // Takes the next object from the pool, or creates one if the pool is empty
    public T acquire() {
        // poll returns null on an empty queue instead of throwing.
        T object = pool.poll();
        return null == object ? create() : object;
    }

    // Puts an object back into the pool unless the pool is full.
    public void release(T object) {
        if (pool.size() < 20) {
            pool.offer(object);
        }
    }
}
