/*
 * Declares an empty subclass of AdapterUtils, adding no members.
 */
package unnamed;

public class RouterBase extends AdapterUtils {
}
