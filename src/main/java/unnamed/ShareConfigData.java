package unnamed;

/**
 * The keys ShareConfig.init reads from its provider.
 */
public class ShareConfigData extends ShareSdkKeys {
}
