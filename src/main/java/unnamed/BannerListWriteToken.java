package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.zebripoetry.community.data.Banner;

import java.util.List;

/**
 * Type of the banner list cached in CommunityPrefs, for writing.
 */
public final class BannerListWriteToken extends TypeToken<List<Banner>> {
    final CommunityPrefs prefs;

    public BannerListWriteToken(CommunityPrefs prefs) {
        this.prefs = prefs;
    }
}
