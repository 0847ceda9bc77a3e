package app.cache;

/**
 * The value a ValueHolder carries: the strategy the app configures; none by default.
 */
public interface CacheValue {
}
