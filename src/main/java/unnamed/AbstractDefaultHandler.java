package unnamed;

/**
 * Because onCancel is final, no subclass can respond to cancellation.
 */
public abstract class AbstractDefaultHandler implements TitleBarListener {

    // Does nothing; subclasses only implement the remaining callbacks.
    @Override
    public final void onCancel() {}
}
