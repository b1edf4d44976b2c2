package unnamed;

/**
 * A request whose url gets a sign parameter.
 */
public interface SignedRequest {
}
