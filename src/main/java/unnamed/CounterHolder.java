package unnamed;

/**
 * Encapsulates an integer counter.
 */
public final class CounterHolder {
  /**
   * Mutable public counter with no synchronization; callers must guard it themselves.
   */
  public int count;
}
