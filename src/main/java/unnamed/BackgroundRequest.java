package unnamed;

/**
 * A request whose response does not set the server clock and whose failure shows no toast.
 */
public interface BackgroundRequest {
}
