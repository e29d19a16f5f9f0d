/*
 * Keeps reusable objects in a fixed-size array, so callers can take one with acquire and hand it
 * back with release instead of allocating a new one. SimplePool treats the array as a stack:
 * release stores an instance at index poolSize, and acquire removes the last one, so the most
 * recently released object is reused first. SynchronizedPool wraps both calls in a private lock so
 * several threads can share one pool, while SimplePool itself does no locking.
 */
package android.c;

public final class Pools {
    private Pools() {
    }

    public static class SynchronizedPool<T> extends SimplePool<T> {
        /**
         * Private monitor, so outside code that locks on the pool object does not block acquire
         * and release.
         */
        private final Object lock = new Object();

        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public T acquire() {
            synchronized (lock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(T element) {
            synchronized (lock) {
                return super.release(element);
            }
        }
    }

    public static class SimplePool<T> implements Pool<T> {
        /**
         * Slots 0 to poolSize-1 hold pooled instances, and the slots from poolSize up are null.
         */
        private final Object[] pool;
        private int poolSize;

        public SimplePool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            } else {
                this.pool = new Object[maxPoolSize];
            }
        }

        @Override
        public T acquire() {
            Object item;
            // An empty pool returns null and creates nothing. For example, with poolSize 3, slot 2
            // is returned and cleared, so the pool no longer holds that object, and poolSize
            // becomes 2.
            if (this.poolSize > 0) {
                int lastPooledIndex = this.poolSize - 1;
                item = this.pool[lastPooledIndex];
                this.pool[lastPooledIndex] = null;
                this.poolSize -= 1;
            } else {
                item = null;
            }

            return (T)(item);
        }

        @Override
        public boolean release(T instance) {
            // A still-pooled instance throws, since otherwise two callers could acquire the same
            // object. When every slot is full, the instance is not stored and false is returned.
            if (this.isInPool(instance)) {
                throw new IllegalStateException("Already in the pool!");
            } else if (this.poolSize < this.pool.length) {
                this.pool[this.poolSize] = instance;
                ++this.poolSize;
                return true;
            } else {
                return false;
            }
        }

        private boolean isInPool(T instance) {
            boolean found = false;

            // Only the first poolSize slots are filled. Matching is by identity (==), not equals.
            for(int i = 0; i < this.poolSize; ++i) {
                if (this.pool[i] == instance) {
                    found = true;
                    break;
                }
            }

            return found;
        }
    }

    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }
}
