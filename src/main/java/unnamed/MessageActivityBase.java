/*
 * Adds an empty abstract layer over AbstractDefaultHandler, so subclasses inherit its behavior
 * unchanged.
 */
package unnamed;

public abstract class MessageActivityBase extends AbstractDefaultHandler {
}
