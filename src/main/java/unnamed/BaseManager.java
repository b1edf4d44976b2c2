package unnamed;

/**
 * Base of the singleton managers (user, session, config, version).
 */
public abstract class BaseManager {
}
