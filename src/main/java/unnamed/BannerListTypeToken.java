package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.zebripoetry.community.data.Banner;

import java.util.List;

/**
 * Type of the banner list cached in CommunityPrefs, for reading.
 */
public final class BannerListTypeToken extends TypeToken<List<Banner>> {
    final CommunityPrefs prefs;

    public BannerListTypeToken(CommunityPrefs prefs) {
        this.prefs = prefs;
    }
}
