/*
 * Empty abstract layer over ResourceBase; it adds no members of its own.
 */
package unnamed;

public abstract class CompatBase extends ResourceBase {
}
