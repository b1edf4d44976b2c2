/*
 * Declares an empty abstract layer over AbstractDefaultHandler with no members of its own.
 */
package unnamed;

public abstract class MessageFragmentBase extends AbstractDefaultHandler {
}
