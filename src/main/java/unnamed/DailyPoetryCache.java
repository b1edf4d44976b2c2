package unnamed;

import com.vallenix.android.zebripoetry.practice.data.DailyPoetry;

public class DailyPoetryCache extends BaseCache {

	private static DailyPoetryCache instance = null;

	private DailyPoetryCache() {

	}

	/**
	 * Creates the single instance on first call and returns it after that.
	 */
	public static DailyPoetryCache getInstance() {
		if (instance == null) {
			synchronized (DailyPoetryCache.class) {
				if (instance == null) {
					instance = new DailyPoetryCache();
				}
			}
		}
		return instance;
	}

	/**
	 * Reads from the same store and key that saveDailyPoetry writes, so the key must match in both
	 * methods.
	 */
	public static DailyPoetry getDailyPoetry() {
		VersionManager.getInstance();
		return VersionManager.getObject(VersionManager.getStore(), "home.daily.poetry.", DailyPoetry.class);
	}

	public static void saveDailyPoetry(DailyPoetry dailyPoetry) {
		VersionManager.getInstance();
		VersionManager.putObject(VersionManager.getStore(), "home.daily.poetry.", dailyPoetry);
	}
}
