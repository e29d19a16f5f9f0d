package android.c;

public final class a_2 {
    private a_2() {
    }

    /**
     * Same pool, but every take and release holds one private lock, so several threads can share
     * one instance.
     */
    public static class c<T> extends b_2<T> {
        private final Object a = new Object();

        public c(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public T a() {
            synchronized (a) {
                return super.a();
            }
        }

        @Override
        public boolean a(T element) {
            synchronized (a) {
                return super.a(element);
            }
        }
    }

    public static class b_2<T> implements a_3<T> {
        private final Object[] a;
        private int b;

        /**
         * The capacity is fixed here and must be positive, or an IllegalArgumentException is
         * thrown.
         */
        public b_2(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            } else {
                this.a = new Object[maxPoolSize];
            }
        }

        @Override
        public T a() {
            Object item;
            // Takes from the top, so the most recently released object comes out first. An empty
            // pool returns null, and the caller must then create a new object.
            if (this.b > 0) {
                int lastPooledIndex = this.b - 1;
                item = this.a[lastPooledIndex];
                // The slot is cleared so the pool holds no reference to an object it has handed
                // out.
                this.a[lastPooledIndex] = null;
                this.b -= 1;
            } else {
                item = null;
            }

            return (T)(item);
        }

        @Override
        public boolean a(T instance) {
            // Releasing an object that is already pooled throws. A full pool returns false, and
            // the object is not kept.
            if (this.b(instance)) {
                throw new IllegalStateException("Already in the pool!");
            } else if (this.b < this.a.length) {
                this.a[this.b] = instance;
                ++this.b;
                return true;
            } else {
                return false;
            }
        }

        private boolean b(T instance) {
            boolean found = false;

            // Only the first b slots are filled. Matching is by identity (==), not equals.
            for(int i = 0; i < this.b; ++i) {
                if (this.a[i] == instance) {
                    found = true;
                    break;
                }
            }

            return found;
        }
    }

    public interface a_3<T> {
        T a();

        boolean a(T instance);
    }
}
