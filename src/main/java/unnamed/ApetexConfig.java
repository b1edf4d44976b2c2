/*
 * Holds one lazily created instance of this PrefHelper subclass, built with double-checked locking
 * on a volatile field.
 */
package unnamed;

public class ApetexConfig extends PrefHelper {

	private static volatile ApetexConfig instance;

	private ApetexConfig() {
	}

	public static ApetexConfig getInstance() {
		if (instance == null) {
			synchronized (ApetexConfig.class) {
				if (instance == null) {
					instance = new ApetexConfig();
				}
			}
		}
		return instance;
	}

}
