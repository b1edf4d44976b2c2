/*
 * Hosts the three-tab home screen, where each tab is a container view holding one StatFragment and
 * only the selected container stays visible. initTabs fills the tabs map with one HomeFragmentSlot
 * per Tab, and selectTab creates or reuses that slot's fragment, shows its container and hides the
 * rest. currentTab is shared state read by almost every lifecycle hook and callback, so audio
 * completion, activity results, pauses and child-fragment attachments all reach whichever tab is
 * showing. One AudioPlayer is bound in onCreate and unbound in onDestroy, and fragments reach it
 * through fragmentHost. Message counts are fetched on resume and on some broadcasts to drive the
 * badge on the misc tab.
 */
package com.vallenix.android.zebripoetry.activity.portal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.data.VersionInfo;
import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zebripoetry.api.portal.PlanetApi;
import com.vallenix.android.zebripoetry.community.api.CommunityApi;
import com.vallenix.android.zebripoetry.community.data.MessageNotification;
import com.vallenix.android.zebripoetry.fragment.portal.HomeCommunityFragment;
import com.vallenix.android.zebripoetry.frog.data.PerformanceFrogData;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.ubb.popup.UbbPopupHandlerPool;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.UniConfigLoader;
import unnamed.AppHelper;
import unnamed.BindView;
import unnamed.BroadcastConfig;
import unnamed.PoetryHelper;
import unnamed.ChangeHostDialog;
import unnamed.DialogButtonMessage;
import unnamed.DialogMessage;
import unnamed.EventTracker;
import unnamed.AudioPlayer;
import unnamed.FragmentCallback;
import unnamed.HomeFragmentSlot;
import unnamed.HomePracticeFragment;
import unnamed.LogUtils;
import unnamed.MessageNotificationHolder;
import unnamed.Navigator;
import unnamed.NeedUpdateDialog;
import unnamed.PersonalHomeFragment;
import unnamed.PromotionDialog;
import unnamed.RateAppDialog;
import unnamed.PlaybackCallback;
import unnamed.SdkChecks;
import unnamed.StatFragment;
import unnamed.ThemeManager;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UpdateCheckCallback;
import unnamed.UserManager;
import unnamed.VersionManager;
import unnamed.ViewUtils;
import unnamed.ApeEnvironment;

public class HomeActivity extends BaseActivity {

    /**
     * The declaration order matters because onSaveInstanceState stores a tab by its ordinal and
     * onCreate maps it back with values(), so reordering these constants changes which tab a saved
     * state restores.
     */
    public enum Tab {
        POETRY, COMMUNITY, MISC
    }

    @BindView(resId = R.id.practice_container)
    private ViewGroup practiceContainer;
    @BindView(resId = R.id.community_container)
    private ViewGroup communityContainer;
    @BindView(resId = R.id.misc_container)
    private ViewGroup miscContainer;
    @BindView(resId = R.id.divider)
    private View divider;
    //tabs
    @BindView(resId = R.id.tab_bar)
    private View tabBar;
    @BindView(resId = R.id.poetry_tab_container)
    private View poetryTabContainer;
    @BindView(resId = R.id.poetry)
    private CheckedTextView poetryTab;
    @BindView(resId = R.id.community_tab_container)
    private View communityTabContainer;
    @BindView(resId = R.id.community)
    private CheckedTextView communityTab;
    @BindView(resId = R.id.community_tip)
    private ImageView communityTip;
    @BindView(resId = R.id.misc_tab_container)
    private View miscTabContainer;
    @BindView(resId = R.id.misc)
    private CheckedTextView miscTab;
    @BindView(resId = R.id.misc_tip)
    TextView miscTip;

    /**
     * Holds the tab label checked last, so selectTab can uncheck it and restore its unselected
     * text color before checking the new one.
     */
    private CheckedTextView selectedTabView;

    /**
     * A single player shared by all tabs, created and bound in onCreate and set to null after
     * unbinding in onDestroy.
     */
    AudioPlayer tabController;
    /**
     * Set by the first back press and cleared by the second, with no timeout between them.
     */
    private boolean exitPending;
    Tab currentTab = Tab.POETRY;

    /**
     * Each slot pairs a container view and its id with a fragment class and, once selectTab has
     * run for it, the fragment instance.
     */
    Map<Tab, HomeFragmentSlot> tabs = new HashMap<Tab, HomeFragmentSlot>();

    /**
     * Completion is sent only to the fragment of the tab showing at that moment, not to the
     * fragment that started playback.
     */
    private PlaybackCallback tabListener = new PlaybackCallback() {
        @Override
        public void onComplete() {
            tabs.get(currentTab).fragment.onPlaybackComplete();
        }
    };
    /**
     * Given to every fragment as its callback in selectTab, so that all tabs drive the one shared
     * player.
     */
    private FragmentCallback fragmentHost = new FragmentCallback() {
        @Override
        public void onPlayAudio(String url) {
            tabController.play(url);
        }

        @Override
        public void onStopAudio() {
            tabController.pause();
        }

        @Override
        public String getPlayingAudioUrl() {
            return tabController.getUrl();
        }
    };

    @Override
    protected final int getLayoutResId() {
        return R.layout.portal_activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        String performanceKey = getClass().getSimpleName();
        // The timing event starts before super.onCreate, so the measured cost includes the base
        // class setup.
        PerformanceFrogData frogData = new PerformanceFrogData("CreateActivity", performanceKey);
        frogData.startEvent();

        super.onCreate(savedInstanceState);
        AppHelper.getInstance().setCrashReportUserId();
        AppHelper.getInstance().registerMiPush();

        // The status bar height is refreshed 2000 ms after creation rather than right away.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.updateStatusBarHeight(HomeActivity.this);
            }
        }, 2000);

        // Restores the tab saved by onSaveInstanceState; for example, a stored 2 becomes Tab.MISC.
        if (savedInstanceState != null && savedInstanceState.containsKey("showing_tab")) {
            currentTab = Tab.values()[savedInstanceState.getInt("showing_tab")];
        }

        // The player must exist before selectTab runs, since selectTab hands fragments
        // fragmentHost, which calls into tabController.
        tabController = new AudioPlayer(this, tabListener);
        tabController.bind();

        initTabs();

        // When restoring to a tab other than POETRY, the poetry label is treated as already
        // selected so selectTab unchecks it and gives it the unselected color.
        if (this.currentTab != Tab.POETRY) {
            this.selectedTabView = poetryTab;
        }

        selectTab(currentTab);

        // 非线上环境才注册这两个彩蛋~
        if (UniConfigLoader.getInstance().config.isNotOnline()) {
            poetryTabContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    pageHelper.showDialog(ChangeHostDialog.class, null);
                    return true;
                }
            });

            miscTabContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press is consumed in every non-online environment, but it only
                    // opens the message list in the test environment.
                    if (UniConfigLoader.getInstance().isTestEnvironment()) {
                        Navigator.openMessageList((Context) HomeActivity.this);
                    }
                    return true;
                }
            });
        }
        poetryTabContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().logEvent("Tab", "exercise");
                selectTab(Tab.POETRY);
            }
        });
        communityTabContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().logEvent("Tab", "discovery");
                selectTab(Tab.COMMUNITY);
            }
        });
        miscTabContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().logEvent("Tab", "mine");
                selectTab(Tab.MISC);
            }
        });

        // A logged-in user without a profile is sent to profile editing with the back control
        // hidden; the home screen keeps being built underneath.
        if (UserManager.getInstance().isLoggedIn()
                && UserManager.getInstance().getProfile() == null) {
            Intent intent = new Intent(this, EditProfileActivity.class);
            intent.putExtra("hide_back", true);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        VersionInfo latestVersionInfo = VersionManager.getInstance().getVersionInfo();
        boolean unsupported = latestVersionInfo != null && !latestVersionInfo.isSupported();
        // The update check runs only when the known version info is missing or still marked
        // supported.
        if (!unsupported) {
            latestVersionInfo = VersionManager.getInstance().getVersionInfo();
            boolean shouldImprove = latestVersionInfo != null && latestVersionInfo.hasNewVersion();
            if (shouldImprove) {

            }

            // 仅在 9 点到 22 点之间，且距上次检查超过一天或没有版本信息时检查新版本
            AppHelper appHelper = AppHelper.getInstance();
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour > 8 && hour < 23) {
                long currentTimeMillis = System.currentTimeMillis();
                AppHelper.getVersionManager();
                // 86400000 ms is 24 hours, so a check stored at 10:00 one day allows another from
                // 10:00 the next day, subject to the hour window above.
                if (TimeUtils.isDifferenceExceeded(VersionManager.getPrefs().getLong("last.time.check.client.version"), currentTimeMillis, 86400000L)
                        || AppHelper.getVersionManager().getVersionInfo() == null) {
                    PlanetApi.buildGetLatestVersionCall().enqueue(null, new UpdateCheckCallback(appHelper));
                }
            }
        }

        // The slot for currentTab is assumed to exist here, since initTabs ran in onCreate.
        StatFragment frag = tabs.get(this.currentTab).fragment;
        if (frag != null) {
            frag.logCreateCost();
        }

        // 检查消息中心
        loadMessageNotification();

        UbbPopupHandlerPool.clear();
        PoetryHelper.initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground, and the current tab is told
        // it is no longer showing.
        this.tabController.pause();

        StatFragment frag = tabs.get(this.currentTab).fragment;
        if (frag != null) {
            frag.onLeaveTab();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinding before nulling lets the player release its binding, and any later use of
        // tabController after this point would fail.
        this.tabController.unbind();
        this.tabController = null;
    }

    public final void selectTab(final Tab tab) {
        // The labeled block lets a slot that is still missing skip straight to the tab label
        // update without changing currentTab.
        selection:
        try {
            HomeFragmentSlot slot = tabs.get(tab);
            if (slot == null) {
                //数据不对时重新初始化
                initTabs();
                slot = tabs.get(tab);
                if (slot == null) {
                    break selection;
                }
            }

            FragmentManager fm = getSupportFragmentManager();
            // Fragments are tagged with their container id as text, so the lookup finds whatever
            // fragment the manager already holds in that container.
            Fragment f = fm.findFragmentByTag(String.valueOf(slot.index));

            Fragment fragment = slot.fragment;
            // A replace happens whenever the manager's fragment under that tag is not the slot's
            // own instance; when the slot holds none, a new instance of its fragmentClass is
            // created.
            if (f == null || f != fragment) {
                if (fragment == null) {
                    fragment = Fragment.instantiate(this, slot.fragmentClass.getName());
                }
                ((StatFragment) fragment).callback = fragmentHost;
                slot.fragment = (StatFragment) fragment;
                fm.beginTransaction().replace(slot.index, fragment, String.valueOf(slot.index)).commit();
            }

            tabs.get(tab).container.setVisibility(View.VISIBLE);
            tabs.get(tab).container.bringToFront();
            // On releases before KitKat, bringToFront alone does not redraw the new child order,
            // so the parent is laid out and invalidated again.
            if (SdkChecks.isBeforeKitKat()) {
                View parent = (View) tabs.get(tab).container.getParent();
                parent.requestLayout();
                parent.invalidate();
            }
            // The old tab is told it is leaving before currentTab changes, and the new tab logs
            // its creation cost after its container's next layout pass.
            if (tab != currentTab) {
                tabs.get(currentTab).fragment.onLeaveTab();
                tabs.get(tab).container.post(new Runnable() {
                    @Override
                    public void run() {
                        tabs.get(tab).fragment.logCreateCost();
                    }
                });
            }

            // Every container except the selected one is hidden, so exactly one tab's content is
            // visible after a successful switch.
            for (Tab key : tabs.keySet()) {
                if (key != tab) {
                    tabs.get(key).container.setVisibility(View.GONE);
                }
            }

            currentTab = tab;
        } catch (Exception e) {
            LogUtils.logException(this, "", e);
        }

        // update tab view
        if (this.selectedTabView != null) {
            this.selectedTabView.setChecked(false);
            getThemePlugin().applyTextColor(this.selectedTabView, R.color.text_002);
        }
        getTabView().setChecked(true);
        getThemePlugin().applyTextColor(getTabView(), R.color.text_001);
        this.selectedTabView = getTabView();
    }

    /**
     * Maps currentTab to its label view; for example, COMMUNITY returns communityTab.
     */
    private CheckedTextView getTabView() {
        CheckedTextView tab = null;

        switch (this.currentTab) {
            case POETRY:
                tab = poetryTab;
                break;
            case COMMUNITY:
                tab = communityTab;
                break;
            case MISC:
                tab = miscTab;
                break;
            default:
                break;
        }
        return tab;
    }

    private void loadMessageNotification() {

        CommunityApi.buildGetMessageNotification().enqueue(null, new ApiCallback() {

            @Override
            public void onSuccess(@Nullable Object rsp) {
                // The response is cast to MessageNotification, and the badge is updated from its
                // message count.
                MessageNotification notification = (MessageNotification) rsp;
                super.onSuccess(notification);
                MessageNotificationHolder.getInstance().notification = notification;
                int count = notification.getMessageCount();
                // Counts above 99 are capped for display, so 150 shows "99+" and 7 shows "7"; a
                // count of 0 makes the badge INVISIBLE, which keeps its layout space.
                if (count > 0) {
                    miscTip.setVisibility(View.VISIBLE);
                    String showText = notification.getMessageCount() > 99 ? "99+" : String.valueOf(notification.getMessageCount());
                    miscTip.setText(showText);
                } else {
                    miscTip.setVisibility(View.INVISIBLE);
                }

                // After the shared holder is updated, other pages are notified that message stats
                // have changed.
                pageHelper.sendBroadcast("sync.message.stat", null);
            }
        });
    }

    /**
     * Each call overwrites all three entries, so slots from an earlier call, and any fragments
     * they held, are dropped from the map.
     */
    private void initTabs() {

        tabs.put(Tab.POETRY, new HomeFragmentSlot(this, R.id.practice_container, practiceContainer, HomePracticeFragment.class));
        tabs.put(Tab.COMMUNITY, new HomeFragmentSlot(this, R.id.community_container, communityContainer, HomeCommunityFragment.class));
        tabs.put(Tab.MISC, new HomeFragmentSlot(this, R.id.misc_container, miscContainer, PersonalHomeFragment.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the fragment of the tab that is showing.
        tabs.get(this.currentTab).fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (this.exitPending) {
            this.exitPending = false;
            // The second press sends the whole task to the background instead of finishing the
            // activity.
            moveTaskToBack(true);
        } else {
            this.exitPending = true;
            ToastUtils.showToast("再按一次退出斑马背古诗");
        }
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        // Each action registered here is handled in onBroadcast; any other action falls through to
        // the base class there.
        return super.onCreateBroadcastConfig()
                .addListener("DIALOG_BUTTON_CLICKED", this)
                .addListener("force.update", this)
                .addListener("update.version.info", this)
                .addListener("sync.new.feedback", this)
                .addListener("switch.to.misc", this)
                .addListener("sync.new.version", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            DialogMessage dialogMessage = new DialogButtonMessage(intent);
            // Dialog button clicks are dispatched by which dialog class sent them; clicks from
            // other dialogs are ignored.
            if (dialogMessage.isFor((Object) this, NeedUpdateDialog.class)) {
                AppHelper.getInstance().notifyMessage(ApeEnvironment.getDownloadUrl());
            } else if (dialogMessage.isFor((Object) this, PromotionDialog.class)) {
                // The in-app rating dialog is shown only when opening a preferred store fails.
                if (!RateAppDialog.launchPreferredStore(this)) {
                    pageHelper.showDialog(RateAppDialog.class, null);
                }
            }
        } else if (intent.getAction().equals("force.update") || intent.getAction().equals("update.version.info")) {

        } else if (intent.getAction().equals("sync.new.feedback") || intent.getAction().equals("sync.new.version")) {
            //检查消息中心
            loadMessageNotification();
        } else if (intent.getAction().equals("switch.to.misc")) {
            // Other pages can switch the home screen to the misc tab by sending this broadcast.
            selectTab(Tab.MISC);
        } else {
            super.onBroadcast(intent);
        }
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();

        getThemePlugin().applyBackgroundWithContext(practiceContainer, R.color.ytkui_bg_window);
        getThemePlugin().applyBackgroundWithContext(communityContainer, R.color.profile_bg_window);
        getThemePlugin().applyBackgroundWithContext(miscContainer, R.color.profile_bg_window);

        getThemePlugin().applyBackgroundWithContext(tabBar, R.color.bg_002);
        getThemePlugin().applyBackgroundWithContext(divider, R.color.div_101);

        getThemePlugin().applyTopDrawable(poetryTab, R.drawable.selector_home_bar_practice);
        getThemePlugin().applyTopDrawable(communityTab, R.drawable.selector_home_bar_community);
        getThemePlugin().applyTopDrawable(miscTab, R.drawable.selector_home_bar_misc);

        // Only the current tab's label gets the selected color here; the other labels keep the
        // colors selectTab gave them.
        getThemePlugin().applyTextColor(getTabView(), R.color.text_001);

        getThemePlugin().applyBackground(communityTip, R.drawable.icon_misc_red_dot);
        getThemePlugin().applyBackground((View) miscTip, R.drawable.misc_shape_bg_3);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The ordinal is read back in onCreate under the same key.
        outState.putInt("showing_tab", this.currentTab.ordinal());
    }

    @Override
    public final void onFragmentReady(Fragment fragment, Bundle savedInstanceState) {
        super.onFragmentReady(fragment, savedInstanceState);

        // Any fragment that is not a StatFragment is treated as a child of the current tab's
        // fragment and passed on to it.
        if (!(fragment instanceof StatFragment)) {
            tabs.get(this.currentTab).fragment.onChildFragmentAttached(fragment, savedInstanceState);
        }
    }
}
