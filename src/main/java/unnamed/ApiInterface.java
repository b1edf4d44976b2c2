package unnamed;

/**
 * Marks an api of the legacy BaseApi family that a screen calls directly.
 */
public interface ApiInterface {
}
