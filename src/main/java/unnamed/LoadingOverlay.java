/*
 * Shows and hides a full-size loading view on top of a given ViewGroup. The view is found by a
 * fixed id, so repeated show calls reuse one view instead of stacking new ones. hide only sets it
 * to GONE, which leaves it attached for the next show.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.theme.ThemePlugin;

/**
 * 在父布局上叠加显示加载动画
 */
public final class LoadingOverlay {
    private static final int progressViewId = R.id.ytkprogress_view;

    public static void show(ViewGroup parent) {
        // 检查是否已创建过oldProgressView
        View oldProgressView = parent.findViewById(progressViewId);
        if (oldProgressView == null) {
            // 若是第一次显示，则创建一个oldProgressView
            oldProgressView = new TransparentProgressView(parent.getContext());
            oldProgressView.setId(progressViewId);
            // Adding it at index getChildCount() puts it last, so it draws above every existing
            // sibling.
            parent.addView(oldProgressView, parent.getChildCount(),
                           new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // 若不是第一次显示，则将oldProgressView显示出来即可
            oldProgressView.setVisibility(View.VISIBLE);
            // 将对应oldProgressView放到最上面
            parent.bringChildToFront(oldProgressView);
            if (SdkChecks.isBeforeKitKat()) {
                // 需手动请求重新布局并重绘
                parent.requestLayout();
                parent.invalidate();
            }
        }

        // 设置oldProgressView背景
        if (oldProgressView != null) {
            // The background is applied on every show, so a theme change made since the last show
            // takes effect.
            ThemePlugin.getInstance().applyBackgroundForContext(
                    parent.getContext(), oldProgressView, R.color.ytkui_bg_window);
        }
    }

    /**
     * 隐藏ProgressView
     */
    public static void hide(ViewGroup parent) {
        // 检查是否已创建过oldProgressView
        View oldProgressView = parent.findViewById(progressViewId);
        if (oldProgressView != null) {
            oldProgressView.setVisibility(View.GONE);
        }
    }
}
