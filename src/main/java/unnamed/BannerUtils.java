package unnamed;

import com.vallenix.android.zebripoetry.community.data.Banner;

public final class BannerUtils {

    /**
     * The banner's image url, which is both the bitmap cache key and the address to download.
     */
    public static String getCacheKey(Banner banner) {
        return banner.getImageUrl();
    }
}
