/*
 * Empty abstract layer over RouterBase; CompatBase extends it.
 */
package unnamed;

public abstract class ResourceBase extends RouterBase {
}
