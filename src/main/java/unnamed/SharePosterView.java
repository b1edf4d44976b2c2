/*
 * The poster is built only in code, with no layout file: a header row, then the work image, title
 * and content stacked vertically. The view fields are package-visible so that callers can fill the
 * avatar, name, image and texts before rendering the poster.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Offscreen poster of a work, 375 px wide: author avatar and name, the work image (its height is
 * set by the caller), the poem's title and text.
 */
public final class SharePosterView extends LinearLayout {
    private static final int POSTER_WIDTH = 375;

    final ImageView avatarView;
    final TextView nameView;
    final ImageView workView;
    final TextView titleView;
    final TextView contentView;

    public SharePosterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        avatarView = new ImageView(context);
        // Sizes are raw pixels, not dp, so the poster has the same pixel size on every screen
        // density.
        header.addView(avatarView, new LayoutParams(40, 40));
        nameView = new TextView(context);
        header.addView(nameView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header row spans the full poster width. The avatar and the name inside it keep their
        // own sizes.
        addView(header, new LayoutParams(POSTER_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));

        workView = new ImageView(context);
        // FIT_XY stretches the image to its bounds and ignores the aspect ratio, so the height the
        // caller sets decides how the image is distorted.
        workView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(workView, new LayoutParams(POSTER_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        // Gravity.CENTER centers the title and content text both ways within their full-width
        // rows.
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(POSTER_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        addView(contentView, new LayoutParams(POSTER_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
