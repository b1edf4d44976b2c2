/*
 * Base application delegate that, on a normal start, publishes itself as the process-wide
 * instance, lets a subclass create its singletons, and then routes in-process local broadcasts to
 * the subclass. The subclass supplies the actions through initBroadcastFilter and handles them in
 * onBroadcast from BroadcastListener. When quickStart returns true, all three steps are skipped.
 */
package com.vallenix.android.common;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.tinker.loader.app.DefaultApplicationLike;

import unnamed.AppUtils;
import unnamed.BroadcastConfig;
import unnamed.BroadcastListener;

public abstract class FbApplicationLike extends DefaultApplicationLike implements
        BroadcastListener {

    /**
     * Set only in onCreate when quickStart is false, so getInstance returns null before that point
     * or on a quick start.
     */
    private static FbApplicationLike me;
    public static FbApplicationLike getInstance() {
        return me;
    }

    public FbApplicationLike(Application application, int tinkerFlags,
                                boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                                long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The instance is stored before initSingletons runs, so singleton code that calls
        // getInstance already sees it.
        if (!quickStart()) {
            me = this;
            initSingletons();
            initBroadcast();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LocalBroadcastManager.getInstance(AppUtils.getAppContext()).unregisterReceiver(appScopeReceiver);
    }

    /**
     * 若 application 为fast start，则只简单初始化有必要性的内容
     */
    public boolean quickStart(){
        // The default is a full start; subclasses override this to return true.
        return false;
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    /**
     * You should add filters in initBroadcastFilter().
     */
    private BroadcastReceiver appScopeReceiver;
    private void initBroadcast() {
        // Forwards every matching intent to onBroadcast. The subclass fills the filter before
        // registration, and registering through LocalBroadcastManager means only broadcasts sent
        // within this process arrive.
        appScopeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                FbApplicationLike.this.onBroadcast(intent);
            }
        };
        IntentFilter filter = new IntentFilter();
        initBroadcastFilter(filter);
        LocalBroadcastManager.getInstance(AppUtils.getAppContext())
                .registerReceiver(appScopeReceiver, filter);
    }
    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        return null;
    }

    public abstract void initBroadcastFilter(IntentFilter filter);

    public abstract void initSingletons();
}
