/*
 * Keeps one TokenProvider in a lazily created singleton; the static setter creates the instance if
 * needed and stores the provider there.
 */
package unnamed;

public class ProviderRegistry {

	private static volatile ProviderRegistry instance;
	public TokenProvider provider;

	private ProviderRegistry() {
	}

	public static ProviderRegistry getInstance() {
		if (instance == null) {
			synchronized (ProviderRegistry.class) {
				if (instance == null) {
					instance = new ProviderRegistry();
				}
			}
		}
		return instance;
	}

	public static void setProvider(TokenProvider provider) {
		getInstance().provider = provider;
	}

}
