/*
 * Keeps home-screen data in versioned preferences: the daily poetry as one object and the home
 * promotions as a typed list. Each getter and setter reads or writes the preferences returned by
 * VersionManager under a fixed key prefix. The singleton holder is created lazily, and the static
 * methods do not use it.
 */
package unnamed;

import com.vallenix.android.zebripoetry.practice.data.DailyPoetry;
import com.vallenix.android.zebripoetry.practice.data.HomePromotion;

import java.util.List;

public class DailyPoetryCache extends PrefHelper {

	/**
	 * Volatile so the double-checked lock below never hands another thread a half-built instance.
	 */
	private static volatile DailyPoetryCache instance = null;

	private DailyPoetryCache() {

	}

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

	public static DailyPoetry getDailyPoetry() {
		VersionManager.getInstance();
		// The class argument tells the reader which type to parse the stored value as.
		return VersionManager.getObject(VersionManager.getPrefs(), "home.daily.poetry.", DailyPoetry.class);
	}

	public static void saveDailyPoetry(DailyPoetry dailyPoetry) {
		VersionManager.getInstance();
		VersionManager.saveObject(VersionManager.getPrefs(), "home.daily.poetry.", dailyPoetry);
	}

	/**
	 * The home promotions last fetched, kept beside the daily poetry in the same store.
	 */
	public static List<HomePromotion> getPromotions() {
		// The type token keeps the element type as HomePromotion when the list is read back.
		return getList(VersionManager.getPrefs(), "home.promotions.", new HomePromotionListToken());
	}

	public static void savePromotions(List<HomePromotion> promotions) {
		putList(VersionManager.getPrefs(), "home.promotions.", promotions, new HomePromotionListToken());
	}
}
