/*
 * Builds the home practice screen. onActivityCreated wires the search, recited-list and
 * daily-image clicks and first shows the daily poetry and promotions held in DailyPoetryCache.
 * logCreateCost then logs the visit, requests fresh promotions and, when needed, a fresh daily
 * poetry. Network results go through the same showDailyPoetry and showPromotions used for the
 * cached data, and successful results are written back to the cache for the next visit. The
 * dailyPoetry field is shared between the loading code and the image click handler, which opens
 * whatever poetry the field holds at click time.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.zebripoetry.practice.api.HomePromotionApi;
import com.vallenix.android.zebripoetry.practice.data.Anthology;
import com.vallenix.android.zebripoetry.practice.data.AnthologyCollection;
import com.vallenix.android.zebripoetry.practice.data.DailyPoetry;
import com.vallenix.android.zebripoetry.practice.data.HomePromotion;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.asyncimage.AsyncImageView;
import com.zensazo.android.common.poetry.activity.PoetryArticleSearchActivity_;
import com.zensazo.android.common.poetry.activity.PoetryDetailOriginActivity_;
import com.zensazo.android.common.poetry.activity.PoetryRecitedListActivity_;
import com.zensazo.android.common.poetry.ui.PoetrySearchButtonView;

import java.util.List;

public class HomePracticeFragment extends StatFragment {
    @Override
    protected final View createContentView(LayoutInflater layoutInflater, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.portal_fragment_home_practice, parent, false);
    }

    @BindView(resId = R.id.home_search_btn)
    private PoetrySearchButtonView searchButton;
    @BindView(resId = R.id.recited_container)
    private View recitedContainer;
    @BindView(resId = R.id.daily_poetry)
    private AsyncImageView dailyPoetryImage;
    @BindView(resId = R.id.promotion_container)
    private LinearLayout promotionContainer;

    /**
     * Null until a cached or fetched poetry arrives; the image click checks it, so a click before
     * then only logs the event.
     */
    DailyPoetry dailyPoetry;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        searchButton.setHintText("搜索古诗文、作者");
        searchButton.setDelegate(new SearchButtonListener() {
            @Override
            public void onSearchButtonClick() {
                PoetryArticleSearchActivity_.createIntentBuilder(getActivity()).start();
            }
        });

        recitedContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().logClick("Home", "reciteList");
                PoetryRecitedListActivity_.createIntentBuilder(getActivity())
                    .setTitle("已背古诗").start();
            }
        });

        dailyPoetryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().logClick("Home", "dailyPoetry");
                if (dailyPoetry != null) {
                    PoetryDetailOriginActivity_.builder(getActivity())
                            .withArticleId(dailyPoetry.getPoetryId())
                            .start();
                }
            }
        });

        // Cached data is shown at once so the screen is filled before any network reply; the same
        // field is later compared with the server date to decide whether to reload.
        dailyPoetry = DailyPoetryCache.getInstance().getDailyPoetry();
        showDailyPoetry(dailyPoetry);

        List<HomePromotion> promotions = DailyPoetryCache.getInstance().getPromotions();
        showPromotions(promotions);
    }

    @Override
    public final void logCreateCost() {
        super.logCreateCost();

        EventTracker.getInstance().logEvent("Home", "enter");

        // Promotions are requested on every visit, even when cached ones are already shown.
        HomePromotionApi.buildListHomePracticePromotion().enqueue(
                null,
                new ApiCallback<List<HomePromotion>>() {
                    @Override
                    public void onResult(List<HomePromotion> result) {
                        // onResult updates the views, while onSuccess, which receives a non-null
                        // result, stores it in the cache.
                        super.onResult(result);
                        showPromotions(result);
                    }

                    @Override
                    public void onSuccess(@NonNull List<HomePromotion> result) {
                        super.onSuccess(result);
                        DailyPoetryCache.getInstance().savePromotions(result);
                    }

                    @Override
                    public void onError(@Nullable Throwable error) {
                        super.onError(error);
                    }
                });

        // reload the daily poetry when none is cached or the cached one is not for today
        if (dailyPoetry == null
                || DateUtils.getDateInt(PersistentServerClock.getInstance().currentServerTime()) != dailyPoetry.getDate()) {
            // Example: a cached poetry dated for yesterday's server date gives a different date
            // int and a new one is fetched; a poetry dated today sends no request.
            HomePromotionApi.buildGetDailyPoetry().enqueue(
                    null,
                    new ApiCallback<DailyPoetry>() {
                        @Override
                        public void onResult(DailyPoetry result) {
                            super.onResult(result);
                            // The field is set before showing so the image click opens the new
                            // poetry; a null result clears the field but leaves the old image,
                            // since showDailyPoetry skips null.
                            HomePracticeFragment.this.dailyPoetry = result;
                            showDailyPoetry(dailyPoetry);
                        }

                        @Override
                        public void onSuccess(@NonNull DailyPoetry result) {
                            super.onSuccess(result);
                            DailyPoetryCache.getInstance().saveDailyPoetry(result);
                        }
                    }
            );
        }
    }

    /**
     * The parameter shadows the field; callers pass either the field or the cached value.
     */
    private void showDailyPoetry(DailyPoetry dailyPoetry) {
        if (dailyPoetry != null) {
            dailyPoetryImage.loadImage(dailyPoetry.getImageUrl(), R.drawable.ape_icon_default_avatar);
        }
    }

    private void showPromotions(List<HomePromotion> promotions) {
        // A null or empty list leaves the views already shown in place instead of clearing them.
        if (!CollectionUtils.isEmpty(promotions)) {
            // Clearing first keeps the cached list and the fetched list from stacking up when both
            // are shown in turn.
            promotionContainer.removeAllViews();
            for (HomePromotion promotion : promotions) {
                // A promotion that is neither an Anthology nor an AnthologyCollection still gets
                // an unbound view added.
                AnthologyCollectionView view = new AnthologyCollectionView(getActivity());
                if (promotion instanceof Anthology) {
                    Anthology anthology = (Anthology) promotion;
                    view.bindAnthology(anthology);
                } else if (promotion instanceof AnthologyCollection) {
                    AnthologyCollection collection = (AnthologyCollection) promotion;
                    view.bindCollection(collection);
                }

                promotionContainer.addView(view);
            }
        }
    }
}
