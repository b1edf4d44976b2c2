package unnamed;

/**
 * Marks a BaseApi whose result is kept locally; ShareInfoFetcher then reloads the switches of the
 * local config before retrying.
 */
public interface CachedApi {
}
