/*
 * Wraps an androidx Pools.Pool so that acquire falls back to a factory when the pool is empty and
 * a resetter runs on each release. Poolable objects also carry an inPool flag kept in their
 * DefaultStateHolder. createPool builds the usual setup: a SimplePool that holds up to size
 * objects, paired with the do-nothing resetter.
 */
package pool.factory;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

  public interface Factory<T> {
    T create();
  }

  public interface Poolable {
    StateHolder getStateHolder();
  }

  public interface Resetter<T> {
    void reset(T object);
  }

  public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(Object object) {

    }
  };

  public static <T extends Poolable> Pools.Pool<T> createPool(int size, Factory<T> factory) {
    // The double cast lets the single Object resetter serve any T. It is unchecked, but it works
    // because reset ignores its argument.
    return new FactoryPool<>(new Pools.SimplePool<T>(size), factory, (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
  }

  private static final String TAG = "FactoryPools";

  public static final class FactoryPool<T> implements Pools.Pool<T> {

    public final Factory<T> factory;
    public final Pools.Pool<T> pool;
    public final Resetter<T> resetter;

    public FactoryPool(Pools.Pool<T> pool, Factory<T> factory,
                Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        // pool is empty, so build a fresh instance
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }

      // getStateHolder must return a StateHolder.DefaultStateHolder, or this cast throws
      // ClassCastException. The flag is cleared for reused and freshly created objects alike.
      if (result instanceof FactoryPools.Poolable) {
        ((StateHolder.DefaultStateHolder) ((FactoryPools.Poolable) result).getStateHolder()).inPool = false;
      }

      return result;
    }

    @Override
    public boolean release(T instance) {
      // The flag is set and the reset runs before the object is offered to the backing pool,
      // whatever pool.release returns.
      if (instance instanceof FactoryPools.Poolable) {
        ((StateHolder.DefaultStateHolder) ((FactoryPools.Poolable) instance).getStateHolder()).inPool = true;
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}
