package unnamed;

/**
 * Base of the singletons that only hold a shared value.
 */
public abstract class BaseHolder {
}
