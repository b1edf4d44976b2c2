/*
 * Bottom-anchored share dialog that lists the checked share targets in a grid of rows of three.
 * setupDialog refreshes the targets, keeps the checked ones and builds a tappable cell for each.
 * Each cell carries its target as a tag, and the shared click listener passes it to the attached
 * ShareChannel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.theme.ThemePlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShareDialog extends BaseDialogFragment
{
    /**
     * Padding on every real cell: horizontal from margin5, vertical from margin15.
     */
    private static final int itemPaddingH = SizeConstants.margin5;
    private static final int itemPaddingV = SizeConstants.margin15;
    private View containerView;
    /**
     * Set by ShareChannel.attachTo; while it is null, a tap only dismisses the dialog.
     */
    ShareChannel shareMode;
    protected View.OnClickListener itemClickListener;
    private ViewGroup activitiesContainer;
    protected TextView titleView;

    public ShareDialog() {
        // One listener serves every cell; it finds the tapped target through the view tag.
        itemClickListener = new ShareTargetClickListener(this);
    }

    /**
     * Create Dialog
     * @return Dialog
     */
    @Override
    protected final Dialog createDialog()
    {
        Dialog dialog = new Dialog(getActivity(), R.style.YtkShare_Theme_Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(LayoutIds.ytkshare_dialog, null);
        // A custom size applies only when a nonzero width is passed. The height is read with
        // Bundle's default of 0 when it is absent.
        if (getArguments().getInt("dialog_width", 0) != 0)
        {
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(getArguments().getInt("dialog_width"), getArguments().getInt("dialog_height"));
            view.findViewById(ViewIds.container_bg).setLayoutParams(params);
        }
        // The same container_bg view is kept for theming in applyTheme.
        containerView = view.findViewById(ViewIds.container_bg);
        titleView = (TextView)view.findViewById(ViewIds.text_title);
        activitiesContainer = (ViewGroup)view.findViewById(ViewIds.container_activities);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Anchors the dialog to the bottom of the window, like a share sheet.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    protected final void setupDialog(Dialog dialog)
    {
        super.setupDialog(dialog);
        // Refreshes the target list before reading it, so the checked flags are current when the
        // cells are built.
        ShareTargets.refreshTargets(ShareTargets.getPreselectedIds(), getActivity());
        // Clears the rows from any earlier setup, so rows are not added twice.
        activitiesContainer.removeAllViews();
        List<ShareTarget> shareTargets = new ArrayList<ShareTarget>();
        Iterator<ShareTarget> iterator = ShareTargets.getTargets().iterator();
        // Collects the checked targets in list order; once the iterator is exhausted, the grid is
        // built and the method returns.
        do
        {
            if (!iterator.hasNext())
            {
                fillShareItems(getActivity(), activitiesContainer, shareTargets, itemClickListener);
                return;
            }
            ShareTarget shareItem = (ShareTarget)iterator.next();
            if (shareItem.checked)
                shareTargets.add(shareItem);
        } while (true);
    }

    // Lays the items out in rows of three, padding the last row with empty cells.
    private static void fillShareItems(Context context, ViewGroup viewGroup, List<ShareTarget> shareItems, View.OnClickListener listener)
    {
        LinearLayout rowLayout = null;
        // Rounds up to a multiple of three: 4 items give (4+2)/3*3 = 6 cells, which is two rows
        // with two empty fillers. Zero items give zero cells and no rows.
        int cellCount = (shareItems.size() + 3 - 1) / 3 * 3;
        int index = 0;
        while (index < cellCount)
        {
            View itemView;
            // Zero width with weight 1 gives each of the three cells in a row an equal share of
            // the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0F;
            if (index < shareItems.size())
            {
                ShareTarget shareItem = shareItems.get(index);
                String s = shareItem.label;
                int iconRes = shareItem.iconRes;
                LinearLayout itemLayout = new LinearLayout(context);
                itemView = itemLayout;
                itemLayout.setOrientation(LinearLayout.VERTICAL);
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(iconRes);
                ThemePlugin.getInstance().applyAlpha(imageView);
                itemLayout.addView(imageView);
                if (StringUtils.isNotBlank(s))
                {
                    TextView textView = new TextView(context);
                    ViewUtils.setTextSizeFromRes(textView, DimenIds.text_12);
                    ThemePlugin.getInstance().applyTextColor(textView, ColorIds.ytkshare_text);
                    textView.setText(s);
                    textView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    labelParams.setMargins(0, ViewUtils.dpToPx(12.0F), 0, 0);
                    itemLayout.addView(textView, labelParams);
                }
                itemLayout.setPadding(itemPaddingH, itemPaddingV, itemPaddingH, itemPaddingV);
                itemLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                // The listener reads this tag to learn which target was tapped.
                itemView.setTag(shareItem);
                itemView.setOnClickListener(listener);
            } else {
                itemView = new View(context);
                // A filler cell is an empty view 1 pixel high. It keeps the last row's cells at a
                // third of the width without adding height.
                params.height = 1;
            }

            // Each third index starts a new row, and the finished previous row is added to the
            // container first.
            if (index % 3 == 0)
            {
                if (rowLayout != null)
                {
                    viewGroup.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                rowLayout = new LinearLayout(context);
            }
            rowLayout.addView(itemView, params);
            ++index;
        }

        // The loop only adds a row when the next one starts, so the last row is added here.
        if(rowLayout != null){
            viewGroup.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public final void applyTheme()
    {
        // Applies the theme's dialog background and title text color to the views found in
        // createDialog.
        super.applyTheme();
        ThemePlugin.getInstance().applyBackgroundWithContext(containerView, ColorIds.ytkshare_bg_dialog);
        ThemePlugin.getInstance().applyTextColor(titleView, ColorIds.ytkshare_text);
    }
}
