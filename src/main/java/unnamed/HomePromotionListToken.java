/*
 * Captures the generic type List of HomePromotion so Gson keeps the element type when promotion
 * lists are written and read.
 */
package unnamed;

import com.vallenix.android.zebripoetry.practice.data.HomePromotion;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class HomePromotionListToken extends TypeToken<List<HomePromotion>> {}
