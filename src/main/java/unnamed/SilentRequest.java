package unnamed;

/**
 * A request whose failure shows no toast.
 */
public interface SilentRequest {
}
