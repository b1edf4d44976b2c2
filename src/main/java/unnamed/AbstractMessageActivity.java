/*
 * Declares an empty abstract layer over MessageActivityBase with no members of its own.
 */
package unnamed;

public abstract class AbstractMessageActivity extends MessageActivityBase {
}
