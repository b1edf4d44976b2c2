/*
 * The default factory builds no page: createPage returns null unless a subclass overrides it.
 */
package unnamed;

import com.zensazo.android.common.base.activity.YtkActivity;

/**
 * Activity页面工厂
 */
public abstract class PageFactory {
    public ActivityPage<? extends YtkActivity> createPage(YtkActivity activity) {
        return null;
    }
}
