/*
 * Concrete ResourceBase with no members of its own, usable where an instance is needed.
 */
package unnamed;

public final class DefaultResourceBase extends ResourceBase {}
