package unnamed;

/**
 * A signed request whose sign is made with the secret salt.
 */
public interface PathSignedRequest extends SignedRequest {
}
