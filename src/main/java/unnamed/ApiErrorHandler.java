package unnamed;

/**
 * Marker of the modules (dialogs) that a ModuleHost shows while a call runs and hides after it.
 */
public interface ApiErrorHandler {
}
