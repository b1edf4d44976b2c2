/*
 * Community home tab that shows two switchable work lists, selected and latest, under one
 * pull-to-refresh layout, with a banner strip on the selected list. The lists are wired in
 * onContentReady and refreshed from logCreateCost, which also reloads banners from the server at
 * most once per 24 hours. Broadcasts either mark the latest list stale or push changed feeds into
 * both lists. Publishing runs a chain of dialogs and activity results: optional login, work type
 * choice, optional guide, camera or gallery pick, crop, then the new image work screen. Banners
 * are shown only once every image they need is cached, with missing images fetched on a shared
 * single-thread executor.
 */
package com.vallenix.android.zebripoetry.fragment.portal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zebripoetry.activity.portal.LoginActivity;
import com.vallenix.android.zebripoetry.community.activity.CommunityGuideActivity;
import com.vallenix.android.zebripoetry.community.activity.CommunityNewImageWorkActivity;
import com.vallenix.android.zebripoetry.community.api.CommunityApi;
import com.vallenix.android.zebripoetry.community.data.Banner;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.ui.CommunityTabBar;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkBaseListView;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkLatestListView;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkSelectedListView;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.imagecrop.CropImage;
import com.zensazo.android.common.imagecrop.CropImageView;
import com.zensazo.android.common.poetry.activity.PoetryArticleSearchActivity_;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ApiCallback;
import unnamed.BannerBitmapLoader;
import unnamed.BannerListTypeToken;
import unnamed.BannerListWriteToken;
import unnamed.BannerUtils;
import unnamed.BindView;
import unnamed.BitmapLoader;
import unnamed.BooleanPrefsWriter;
import unnamed.BroadcastConfig;
import unnamed.BroadcastMessage;
import unnamed.CollectionUtils;
import unnamed.CommunityPrefs;
import unnamed.CommunityTabListener;
import unnamed.CropResult;
import unnamed.EventTracker;
import unnamed.IdPrefTable;
import unnamed.JsonUtils;
import unnamed.CommunityWorkListDelegate;
import unnamed.LoadMoreHandler;
import unnamed.LogUtils;
import unnamed.PhotoSourceDialog;
import unnamed.PhotoSourceListener;
import unnamed.SelectNewWorkDialog;
import unnamed.SelectListener;
import unnamed.PersistentServerClock;
import unnamed.StatFragment;
import unnamed.UserManager;

public class HomeCommunityFragment extends StatFragment {

    public enum Tab {

        /**
         * The index is what tabBar reports back: onTabSelected treats 0 as selected and any other
         * value as latest. toString returns the Chinese name.
         */
        SELECTED("精选", 0), LATEST("最新", 1);

        private String name;
        int index;

        Tab(String name, int index) {
            this.name = name;
            this.index = index;
        }

        @Override
        public final String toString() {
            return name;
        }

    }

    @BindView(resId = R.id.rotate_header_list_view_frame)
    protected PtrClassicFrameLayout pullRefreshLayout;

    @BindView(resId = R.id.title_bar)
    private CommunityTabBar tabBar;
    @BindView(resId = R.id.selected_list)
    CommunityWorkSelectedListView selectedList;
    @BindView(resId = R.id.latest_list)
    CommunityWorkLatestListView latestList;
    /**
     * Whichever list is visible. It becomes selectedList in onContentReady and is swapped only by
     * onTabSelected, so it must not be used before onContentReady.
     */
    CommunityWorkBaseListView currentList;

    /**
     * Work type for the next image work, 2 for drawing and 3 for calligraphy. It is read when the
     * crop result starts the new work activity and when picking the guide key.
     */
    int imageWorkType;

    /**
     * Both start true, so the first logCreateCost refreshes each list. Each is reset to false
     * after its refresh, and latestNeedsReload is set again by the new-work broadcast.
     */
    private boolean selectedNeedsReload = true;
    private boolean latestNeedsReload = true;

    /**
     * Banners accepted for display: at most five unexpired ones, minus any whose image download
     * returned a null bitmap.
     */
    List<Banner> banners;

    /**
     * Passed to the crop builder; it is true after openCamera and false after a gallery pick.
     */
    boolean fromCamera = true;
    /**
     * Ids of banners whose images are still downloading. While this set is non-empty,
     * refreshBanners keeps the banner hidden and ignores new lists.
     */
    Set<Integer> pendingBannerIds = new HashSet<Integer>();

    /**
     * Static, so every instance shares one lazily created single-thread executor and banner
     * downloads run one after another.
     */
    private static ExecutorService downloadExecutor;

    private CommunityTabListener tabDelegate = new CommunityTabListener() {
        @Override
        public final void onPublishClick() {
            // Only a trial user who is not logged in is sent to login with request 1001.
            // onActivityResult calls this method again on RESULT_OK, so the work type dialog
            // follows the login.
            if (UserManager.getInstance().hasTrialUser() && !UserManager.getInstance().isLoggedIn()) {

                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
            } else {
                // The listener is assigned right after showing; onChildFragmentAttached sets it
                // again for dialogs attached by other paths.
                fragmentHelper.showDialog(SelectNewWorkDialog.class, null).selectListener = pickPhotoDelegate;
            }
        }

        @Override
        public final void onTabSelected(int index) {
            // Audio is stopped on both the host callback and the old list before switching, so
            // nothing keeps playing from the hidden list.
            callback.onStopAudio();
            currentList.stopItemAudio();
            currentList.setVisibility(View.INVISIBLE);
            if (index == Tab.SELECTED.index) {
                currentList = selectedList;
                EventTracker.logClick("Community", "selectionButton");
            } else {
                currentList = latestList;
                EventTracker.logClick("Community", "latestButton");
            }
            currentList.setVisibility(View.VISIBLE);
            // The other list is only made INVISIBLE and stays in the layout, so bringToFront keeps
            // the visible one on top.
            currentList.bringToFront();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.portal_fragment_home_community, container, false);
    }

    @Override
    protected final void onContentReady() {
        super.onContentReady();

        // The tab order here must match Tab.index, since onTabSelected maps the reported index
        // back through it.
        List<Tab> list = new ArrayList<>();
        list.add(Tab.SELECTED);
        list.add(Tab.LATEST);
        tabBar.setTabItems(list);
        tabBar.setCurrentItem(0);
        tabBar.setDelegate(tabDelegate);

        // Set as the layout's PtrHandler: dismiss refreshes currentList and isShowing checks
        // whether it is at the top, so pull-to-refresh always acts on the visible list.
        LoadMoreHandler handler = new LoadMoreHandler() {

            @Override
            public final void dismiss() {
                currentList.refresh();
            }

            @Override
            public final boolean isShowing() {
                return currentList.isListAtTop();
            }
        };

        // Pull resistance is 1.7, and a refresh starts once the pull reaches 1.2 times the header
        // height. The header is kept while refreshing, and horizontal moves are ignored.
        PtrClassicFrameLayout layout = pullRefreshLayout;
        layout.setLastUpdateTimeRelateObject(this);
        layout.setPtrHandler(handler);
        layout.setResistance(1.7f);
        layout.setRatioOfHeaderHeightToRefresh(1.2f);
        layout.setDurationToClose(200);
        layout.setDurationToCloseHeader(1000);
        layout.setPullToRefresh(false);
        layout.setKeepHeaderWhenRefresh(true);
        layout.disableWhenHorizontalMove(true);

        currentList = selectedList;
        // Both lists share listDelegate, which passes audio calls to the host callback and gives
        // the lists this fragment's pull-to-refresh layout.
        selectedList.setDelegate(listDelegate);
        latestList.setDelegate(listDelegate);

        CommunityPrefs prefs = CommunityPrefs.getInstance();
        // The last banner list saved by logCreateCost is shown at once, before any server reload.
        refreshBanners(JsonUtils.fromJsonList(
                CommunityPrefs.getPrefs().getString("banner_list", ""), new BannerListTypeToken(prefs)));
    }

    @Override
    public final void logCreateCost() {
        super.logCreateCost();

        EventTracker.logEvent("Community", "enter");

        // Each list is refreshed only when flagged, so returning to the tab reloads the latest
        // list only after a new work was published.
        if (selectedNeedsReload) {
            selectedList.refresh();
            selectedNeedsReload = false;
        }

        if (latestNeedsReload) {
            latestList.refresh();
            latestNeedsReload = false;
        }

        // 24 * 60 * 60 * 1000 ms is 86,400,000 ms, one day. The server clock is used both here and
        // when storing the load time, so the comparison stays on one time base.
        long clock = PersistentServerClock.getInstance().currentServerTime();

        // 横幅列表每天最多从服务器刷新一次
        if (clock - CommunityPrefs.getPrefs().getLong("banner_list_load_time") >= 24 * 60 * 60 * 1000) {
            CommunityApi.buildListBannerCall().enqueue(null, new ApiCallback() {
                @Override
                public final void onResult(@Nullable Object o) {
                    List<Banner> list = (List<Banner>) o;
                    super.onResult(list);

                    CommunityPrefs prefs = CommunityPrefs.getInstance();
                    // The new list and its load time are committed before display, so a check
                    // within the next day skips the call and onContentReady shows this list.
                    CommunityPrefs.putStringAndCommit(CommunityPrefs.getPrefs(), "banner_list", JsonUtils.toJsonList(
                            list, new BannerListWriteToken(prefs)));

                    long clock = PersistentServerClock.getInstance().currentServerTime();
                    CommunityPrefs.putLongAndCommit(CommunityPrefs.getPrefs(), "banner_list_load_time", clock);

                    refreshBanners(list);
                }
            });
        }
    }

    @Override
    public final void onLeaveTab() {
        // Leaving the tab stops audio at the host and in the visible list, the same as a tab
        // switch.
        super.onLeaveTab();
        callback.onStopAudio();
        currentList.stopItemAudio();
    }

    @Override
    public final void onPlaybackComplete() {
        super.onPlaybackComplete();
        // After playback ends, only the visible list is told to resume item audio.
        currentList.resumeItemAudio();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 carries a picked photo, which is sent on to a fixed-aspect, rotatable crop
        // screen; fromCamera tells that screen the source.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                Uri imageUri = CropImage.getPickedImageUri(getActivity(), data);
                CropImage.newCropBuilder(imageUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .fixAspectRatio()
                        .enableRotation()
                        .setBackgroundColor(Color.parseColor("#B3000000"))
                        .setFromCamera(fromCamera)
                        .build()
                        .start(getActivity());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                LogUtils.buildTag(this);
            } else {
                LogUtils.logMessage(this, "take/select picture failed");
            }
        } else if (requestCode == 203) {
            // Request 203 is the crop result. Result 205 reopens the camera, 204 is logged as a
            // crop failure, and RESULT_OK opens the new image work screen.
            if (resultCode == Activity.RESULT_CANCELED) {
                LogUtils.buildTag(this);
            } else if (resultCode == 205) {
                openCamera();
            } else if (resultCode == 204) {
                LogUtils.logMessage(this, "crop image failed");
            } else if (resultCode == Activity.RESULT_OK) {
                CropResult result = CropImage.getCropResult(data);
                // The cropped file is checked on disk, and only an existing file starts
                // CommunityNewImageWorkActivity with its uri string and imageWorkType; for
                // example, choosing calligraphy sends type 3.
                if (result != null && result.uri != null) {
                    File fileResult = new File(result.uri.getPath());
                    if (fileResult.exists()) {
                        Context context = getActivity();
                        Uri uri = result.uri;
                        int type = imageWorkType;
                        Intent intent = new Intent(context, CommunityNewImageWorkActivity.class);
                        intent.putExtra("uri", uri.toString());
                        intent.putExtra("type", type);
                        context.startActivity(intent);
                    } else {
                        LogUtils.logMessage(this, "crop image result file not exist: " + result.uri.getPath());
                    }

                } else {
                    LogUtils.logMessage(this, "crop image failed (result == null)");
                }
            }
        } else {
            switch (requestCode) {
                // Request 1001 is the login started by onPublishClick. Success repeats the publish
                // click, so the user lands in the work type dialog.
                case 1001: {
                    if (resultCode == Activity.RESULT_OK) {
                        tabDelegate.onPublishClick();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void onChildFragmentAttached(Fragment fragment, Bundle savedInstanceState) {
        super.onChildFragmentAttached(fragment, savedInstanceState);
        // Dialogs attached as children get this fragment's delegates set on their listener fields.
        // They then report back here even when not shown through onDrawing, onCalligraphy or
        // onPublishClick.
        if (fragment instanceof PhotoSourceDialog) {
            ((PhotoSourceDialog) fragment).listener = cropDelegate;
        } else if (fragment instanceof SelectNewWorkDialog) {
            ((SelectNewWorkDialog) fragment).selectListener = pickPhotoDelegate;
        }
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        // Registers for the three actions handled in onBroadcast.
        return super.onCreateBroadcastConfig().addListener("new.work.published", this)
                .addListener("comment.changed", this).addListener("like.changed", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // A new work only flags the latest list, which reloads on the next logCreateCost rather
        // than now.
        if (intent.getAction().equals("new.work.published")) {
            latestNeedsReload = true;
        } else if (intent.getAction().equals("comment.changed")
                || intent.getAction().equals("like.changed")) {
            // Comment and like changes carry the feed as JSON under "feed", and both lists receive
            // the parsed feed.
            BroadcastMessage msg = new BroadcastMessage(intent);
            Bundle bundle = msg.getArguments();
            String feedJson = bundle.getString("feed");
            Feed feed = JsonUtils.fromJson(feedJson, Feed.class);
            selectedList.updateFeed(feed);
            latestList.updateFeed(feed);
        }
        super.onBroadcast(intent);
    }

    /**
     * Used both by the camera option and by the crop screen's 205 result, so a retake also marks
     * the source as camera.
     */
    final void openCamera() {
        fromCamera = true;
        CropImage.pickPhoto(getActivity(), CropImage.PickPhotoType.CAMERA);
    }

    /**
     * Audio calls reach the host callback only when it is set; otherwise they do nothing and
     * getPlayingAudioUrl returns null.
     */
    private CommunityWorkListDelegate listDelegate = new CommunityWorkListDelegate() {

        @Override
        public final PtrClassicFrameLayout getPtrFrameLayout() {
            return pullRefreshLayout;
        }

        @Override
        public final void onPlayAudio(String url) {
            if (callback != null) {
                callback.onPlayAudio(url);
            }
        }

        @Override
        public final void onStopAudio() {
            if (callback != null) {
                callback.onStopAudio();
            }
        }

        @Override
        public final String getPlayingAudioUrl() {
            return callback != null ? callback.getPlayingAudioUrl() : null;
        }

    };

    /**
     * Recite opens the poetry search screen directly. Drawing and calligraphy set imageWorkType,
     * open the photo source dialog, then may start a guide.
     */
    SelectListener pickPhotoDelegate = new SelectListener() {

        @Override
        public final void onRecite() {
            PoetryArticleSearchActivity_.createIntentBuilder(getActivity()).start();
        }

        @Override
        public final void onDrawing() {
            imageWorkType = 2;
            PhotoSourceDialog dialog = (PhotoSourceDialog) fragmentHelper.showDialog(PhotoSourceDialog.class, null);
            dialog.listener = cropDelegate;
            // The guide is keyed by type, so drawing and calligraphy each show their own guide
            // once.
            showGuideIfNeeded(imageWorkType);
        }

        @Override
        public final void onCalligraphy() {
            imageWorkType = 3;
            PhotoSourceDialog dialog = (PhotoSourceDialog) fragmentHelper.showDialog(PhotoSourceDialog.class, null);
            dialog.listener = cropDelegate;
            showGuideIfNeeded(imageWorkType);
        }
    };

    PhotoSourceListener cropDelegate = new PhotoSourceListener() {
        @Override
        public final void onCameraSelected() {
            openCamera();
        }

        @Override
        public final void onGallerySelected() {
            // A gallery pick clears fromCamera before launching, so the crop builder later
            // receives false.
            fromCamera = false;
            CropImage.pickPhoto(getActivity(), CropImage.PickPhotoType.GALLERY);
        }
    };

    /**
     * Reads the stored flag under this type's guide key; a missing value, or anything
     * Boolean.parseBoolean does not read as true, counts as not seen. In that case the guide
     * starts with the type and the flag is written as true, so the guide shows once per type.
     * Returns whether the guide was started.
     */
    private boolean showGuideIfNeeded(final int type) {
        BooleanPrefsWriter writer = CommunityPrefs.getInstance();
        IdPrefTable store = CommunityPrefs.getIdPrefTable();
        String tempKey = CommunityPrefs.getGuideKey(type);
        String tempValue = store.getString(writer.getRowId(), tempKey);
        boolean needsSet = tempValue == null ? true : !Boolean.parseBoolean(tempValue);
        if (needsSet) {
            // 展示对应的引导页
            Activity activity = getActivity();
            Intent intent = new Intent(activity, CommunityGuideActivity.class);
            intent.putExtra("type", type);
            activity.startActivity(intent);
            // 展示之后记录该次展示
            CommunityPrefs.getInstance().putBooleanPref(CommunityPrefs.getIdPrefTable(), CommunityPrefs.getGuideKey(type), true);
        }
        return needsSet;
    }

    /**
     * Handles one banner's download outcome. The id leaves pendingBannerIds and a null bitmap
     * drops that banner. The strip is shown only when nothing is pending and some banner is left.
     * Example: three banners with two pending, one of which fails, shrink to two, pending empties,
     * and two are shown. If every download fails, banners ends up empty and the banner stays
     * hidden.
     */
    public static void onBannerImageDownloaded(HomeCommunityFragment fragment, Bitmap bitmap,
                                                Banner banner) {
        new StringBuilder("onBannerImageDownloaded() url: ").append(banner.getImageUrl()).append(" bitmap: ")
                .append(bitmap);
        LogUtils.buildTag(fragment);

        fragment.pendingBannerIds.remove(banner.getId());

        if (bitmap == null) {
            // Builds a new list rather than removing in place, keeping every banner whose id
            // differs.
            List<Banner> list = new ArrayList<Banner>();
            for (Banner b : fragment.banners) {
                if (banner.getId() != b.getId()) {
                    list.add(b);
                }
            }
            fragment.banners = list;
        }

        if (fragment.pendingBannerIds.isEmpty() && !fragment.banners.isEmpty()) {
            new StringBuilder("onBannerImageDownloaded() banners: ").append(fragment.banners.size());
            LogUtils.buildTag(fragment);

            fragment.setLoading(false);
            fragment.selectedList.setBanners(fragment.banners);
        }
    }

    /**
     * While downloads are pending, the new list is ignored and the banner hidden; an empty or null
     * list also only hides it.
     */
    private void refreshBanners(final List<Banner> list) {
        if (!pendingBannerIds.isEmpty()) {
            setLoading(true);
            return;
        }

        if (CollectionUtils.isEmpty(list)) {
            setLoading(true);
            return;
        }

        // 排除掉一些不必要的banner
        List<Banner> narrowedList = new ArrayList<Banner>();
        // Keeps unexpired banners, meaning an end time after the device clock, up to five in list
        // order. Of seven banners with one expired, the first five valid ones stay.
        long clock = System.currentTimeMillis();
        for (Banner b : list) {
            if (b.getEndTime() > clock) {
                if (narrowedList.size() < 5) {
                    narrowedList.add(b);
                }
            }
        }

        // The list counts as changed if the count differs or any id differs at the same position.
        // The same ids in the same order leave banners and the shown strip untouched.
        boolean changed = banners == null || banners.size() != narrowedList.size();
        if (!changed) {
            for (int i = 0; i < banners.size(); i++) {
                if (banners.get(i).getId() != narrowedList.get(i).getId()) {
                    changed = true;
                    break;
                }
            }
        }

        if (changed) {
            banners = narrowedList;
            if (CollectionUtils.isEmpty(banners)) {
                setLoading(true);
                return;
            } else {
                // Only banners without a cached bitmap are queued. Each gets a BannerBitmapLoader
                // holding this fragment, its cache key and the banner.
                for (Banner b : banners) {
                    String cacheKey = BannerUtils.getCacheKey(b);
                    if (BitmapLoader.getInstance().loadCachedBitmap(cacheKey) == null) {
                        pendingBannerIds.add(b.getId());
                        BannerBitmapLoader loader = new BannerBitmapLoader(this, cacheKey, b);
                        if (downloadExecutor == null) {
                            downloadExecutor = Executors.newSingleThreadExecutor();
                        }
                        loader.executeOnExecutor(downloadExecutor, new Void[0]);
                    }
                }

                // If every image is cached, the strip shows at once; otherwise it stays hidden
                // until onBannerImageDownloaded empties pendingBannerIds.
                if (pendingBannerIds.isEmpty()) {
                    setLoading(false);
                    selectedList.setBanners(banners);
                } else {
                    setLoading(true);
                }
            }
        }
    }

    /**
     * Loading hides the banner and not loading shows it; only selectedList's banner is touched.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            selectedList.hideBanner();
        } else {
            selectedList.showBanner();
        }
    }
}
