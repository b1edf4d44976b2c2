package unnamed;

/**
 * What the network handler logs about a request.
 */
public interface RequestMeta {
    String getPath();
}
