package unnamed;

import com.vallenix.android.zebripoetry.practice.data.HomePromotion;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Second Gson type token for List<HomePromotion>, equal in type to HomePromotionListToken1.
 */
public final class HomePromotionListToken2 extends TypeToken<List<HomePromotion>> {}
