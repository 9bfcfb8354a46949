package pool.factory;

/**
 * Tells whether a pooled object is in its pool.
 */
public abstract class StateHolder {
  public static final class DefaultStateHolder extends StateHolder {
    public volatile boolean inPool;
  }
}
