/*
 * Tinker entry application that enables every patch type and hands lifecycle work to the delegate
 * named by its fully-qualified class string. That string must name UniApplicationLike exactly,
 * because the class is looked up by name.
 */
package com.vallenix.android.zebripoetry;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * for Tinker
 */
public class SampleApplication extends TinkerApplication {

    /**
     * 参数tinkerFlags可以影响TinkerPatch的行为。
     tinkerFlags分为多种，我们常用的是TINKER_ENABLE_ALL和TINKER_DISABLE，分别为加载补丁和完全不加载补丁。

     参数delegateClassName一般设置为更要初始化的Application类路径的字符串
     */
    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL,
                "com.vallenix.android.zebripoetry.UniApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }

}
