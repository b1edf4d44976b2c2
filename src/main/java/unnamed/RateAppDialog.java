/*
 * Shows a grid of installed store apps that can open this app's store page, and sends the user to
 * the tapped store. queryMarketApps finds activities handling a market details link and keeps only
 * known packages. setupDialog moves the tencent package first and falls back to two entries
 * without activityInfo when none match. showStoreIcons lays the entries out four per row. A tap
 * opens the store app, or a web page for a fallback entry. launchPreferredStore opens the store
 * matching the device vendor without the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.theme.ThemePlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A dialog which can help to direct user to some store to rate for our app.
 */
public class RateAppDialog extends BaseDialogFragment {
    /**
     * Keys are vendor names compared with DeviceUtils.getVendor in launchPreferredStore; values
     * are store package names that queryMarketApps filters by.
     */
    private static final Map<String, String> marketPackages = new HashMap<String, String>();

    private static final int horizontalPadding = UiConstants.HORIZONTAL_MARGIN;
    private static final int verticalPadding = UiConstants.VERTICAL_MARGIN;
    /**
     * Icon edge in pixels, converted once from 48dp when the class loads.
     */
    private static final int iconSize = ViewUtils.dpToPx(48.0f);

    static {
        marketPackages.put("tencent", "com.tencent.android.qqdownloader");
        marketPackages.put("baidu", "com.baidu.appsearch");
        marketPackages.put("qihu", "com.qihoo.appstore");
        marketPackages.put("xiao_mi", "com.xiaomi.market");
        marketPackages.put("wandoujia", "com.wandoujia.phoenix2");
        marketPackages.put("an_zhi", "cn.goapk.market");
        marketPackages.put("huawei", "com.huawei.appmarket");
        marketPackages.put("hiapk", "com.hiapk.marketpho");
        marketPackages.put("app_china", "com.yingyonghui.market");
    }

    @BindView(resId = R.id.container_bg)
    private View containerBg;
    @BindView(resId = R.id.text_title)
    private TextView titleText;
    @BindView(resId = R.id.divider)
    private View divider;
    @BindView(resId = R.id.container_activities)
    private ViewGroup activitiesContainer;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each item view carries its ResolveInfo as tag, set in showStoreIcons; a null
            // activityInfo marks one of the fallback entries built in setupDialog.
            ResolveInfo resolveInfo = (ResolveInfo) view.getTag();
            if (resolveInfo.activityInfo == null) {
                // No market app installed: open the store's web page.
                String link;
                // Only the wandoujia fallback gets its own web link; the other fallback, and any
                // other resolvePackageName, use the second link with this app's package name.
                if ("wandoujia".equals(resolveInfo.resolvePackageName)) {
                    link = "http://www.wandoujia.com/apps/" + getActivity().getPackageName();
                } else {
                    link = "http://a.myapp.com/o/simple.jsp?pkgname="
                            + getActivity().getPackageName();
                }
                Navigator.openBrowser(getActivity(), link);
            } else {
                openStoreApp(getActivity(), resolveInfo);
            }
            // The dialog closes after any tap, whichever path was taken.
            dismiss();
        }
    };

    @Override
    protected final Dialog createDialog() {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rate, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Taps on the content root that no child view handles also dismiss the dialog, besides the
        // outside-touch setting.
        dialog.findViewById(android.R.id.content).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
        return dialog;
    }

    @Override
    protected final void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        List<ResolveInfo> resolveInfos = new ArrayList<ResolveInfo>();
        // queryMarketApps has already read activityInfo.packageName on every entry it keeps, so
        // each entry here has activityInfo.
        List<ResolveInfo> availables = queryMarketApps(getActivity());

        // Make Tencent Store always try to be put at the beginning place.
        for (Iterator<ResolveInfo> it = availables.iterator(); it.hasNext();) {
            ResolveInfo info = it.next();
            // Only the first tencent match moves to the front; removing it keeps addAll from
            // adding it twice, and break ends the scan.
            if (info.activityInfo.packageName.equals("com.tencent.android.qqdownloader")) {
                resolveInfos.add(info);
                it.remove();
                break;
            }
        }

        // Adds other stores.
        resolveInfos.addAll(availables);

        // With no matching store installed, two entries carrying only resolvePackageName are
        // added; the click listener and showStoreIcons check that name when activityInfo is null.
        if (CollectionUtils.isEmpty(resolveInfos)) {
            // Puts 应用宝 & 豌豆荚 as the default 'no reliable package' share.
            ResolveInfo resolveInfo;

            resolveInfo = new ResolveInfo();
            resolveInfo.resolvePackageName = "tencent";
            resolveInfos.add(resolveInfo);

            resolveInfo = new ResolveInfo();
            resolveInfo.resolvePackageName = "wandoujia";
            resolveInfos.add(resolveInfo);
        }

        showStoreIcons(resolveInfos);
    }

    public static boolean launchPreferredStore(Context context) {
        // The vendor string is used as a map key; an unknown vendor, or a known one whose store
        // app is not installed, returns false and opens nothing.
        String preferredPackage = DeviceUtils.getVendor();
        if (marketPackages.containsKey(preferredPackage)) {
            preferredPackage = marketPackages.get(preferredPackage);
            for (ResolveInfo resolveInfo : queryMarketApps(context)) {
                if (resolveInfo.activityInfo.packageName.equals(preferredPackage)) {
                    openStoreApp(context, resolveInfo);
                    return true;
                }
            }
        }
        return false;
    }

    private static List<ResolveInfo> queryMarketApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        // Results whose package is not one of the map's values are removed in place, so other apps
        // handling market links never appear.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        for (Iterator<ResolveInfo> it = list.iterator(); it.hasNext();) {
            ResolveInfo resolveInfo = it.next();
            if (!marketPackages.containsValue(resolveInfo.activityInfo.packageName)) {
                it.remove();
            }
        }
        return list;
    }

    private static void openStoreApp(Context context, ResolveInfo resolveInfo) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        // Naming the exact resolved activity makes the market link open in the chosen store
        // instead of going through a chooser.
        intent.setClassName(
                resolveInfo.activityInfo.packageName,
                resolveInfo.activityInfo.name);
        context.startActivity(intent);
    }

    private void showStoreIcons(List<ResolveInfo> resolveInfos) {
        activitiesContainer.removeAllViews();

        LinearLayout row = null;
        // Rounds the count up to a multiple of four so the last row is padded with blank views,
        // e.g. 5 stores give ceil(1.25) * 4 = 8 slots, three of them empty; an empty list gives 0
        // slots and no rows.
        int itemCount = (int) (Math.ceil(resolveInfos.size() / 4f) * 4);
        for (int i = 0; i < itemCount; i++) {
            View view;
            if (i < resolveInfos.size()) {
                ResolveInfo info = resolveInfos.get(i);
                PackageManager pm = getActivity().getPackageManager();
                // Fallback entries have no installed app to load a label or icon from, so fixed
                // labels and bundled drawables are used.
                if (info.activityInfo == null) {
                    if ("wandoujia".equals(info.resolvePackageName)) {
                        // Wandoujia app icon & label.
                        view = createStoreItem(
                                "豌豆荚",
                                getResources().getDrawable(R.drawable.wandoujia_logo));
                    } else {
                        // Tencent app icon & label.
                        view = createStoreItem(
                                "应用宝",
                                getResources().getDrawable(R.drawable.tencent_logo));
                    }
                } else {
                    view = createStoreItem((String) info.loadLabel(pm), info.loadIcon(pm));
                }
                view.setTag(info);
                view.setOnClickListener(itemClickListener);
            } else {
                view = new View(getActivity());
            }

            // A new row starts at every multiple of four, and the previous row is added to the
            // container first; the last row is added after the loop.
            if (i % 4 == 0) {
                if (row != null) {
                    activitiesContainer.addView(row, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                row = new LinearLayout(getActivity());
            }
            // Zero width with weight 1 gives each of the four cells an equal share of the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            row.addView(view, layoutParams);
        }
        if (row != null) {
            activitiesContainer.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private View createStoreItem(String name, Drawable icon) {
        LinearLayout container = new LinearLayout(getActivity());
        container.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = new ImageView(getActivity());
        imageView.setImageDrawable(icon);
        ThemePlugin.getInstance().applyAlpha(imageView);
        // The icon is fixed at iconSize square, while the label below spans the column with
        // centred text and a top margin.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        container.addView(imageView, layoutParams);

        TextView textView = new TextView(getActivity());
        ViewUtils.setTextSizeFromRes(textView, R.dimen.text_14);
        ThemePlugin.getInstance().applyTextColor(textView, R.color.text_007);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) layoutParams).topMargin = UiConstants.VERTICAL_MARGIN;
        container.addView(textView, layoutParams);

        container.setPadding(horizontalPadding, verticalPadding,
                horizontalPadding, verticalPadding);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        return container;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        ThemePlugin.getInstance().applyBackgroundWithContext(
                containerBg, R.drawable.ytkfdialog_shape_common_bg_noborder);
        ThemePlugin.getInstance().applyTextColor(titleText, R.color.text_content);
        ThemePlugin.getInstance().applyBackgroundWithContext(divider, R.color.div_019);
    }
}
