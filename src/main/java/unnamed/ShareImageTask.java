/*
 * Renders a share poster for a painting or calligraphy work off the UI thread, then opens the
 * share dialog. onPreExecute shows a progress dialog, and doInBackground loads the work image and
 * the author's avatar. onPostExecute dismisses the dialog and lays out the poster from those
 * bitmaps and the poem. It stores the rendered poster in owner.shareImage and attaches
 * owner.shareCallback to the ShareDialog. Success depends only on the work image; a missing avatar
 * falls back to the default drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.vallenix.android.zebripoetry.community.data.CalligraphyWork;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.data.PaintingWork;
import com.vallenix.android.zebripoetry.community.data.Work;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.poetry.data.Article;

import java.util.List;

final class ShareImageTask extends AsyncTask {

    final WorkShareTask owner;
    Bitmap workBitmap;
    Bitmap avatarBitmap;

    ShareImageTask(WorkShareTask owner) {
        this.owner = owner;
    }

    @Override
    protected final void onPostExecute(Object o) {
        Boolean res = (Boolean) o;
        super.onPostExecute(res);
        owner.activityRef.get().pageHelper.dismissDialog(ProgressDialogFragment.class);
        // A failed load shows the share-failed toast and opens no dialog.
        if (!res) {
            ToastUtils.showResultToast("分享失败", false);
            return;
        }

        // Layout share view with actual data
        SharePosterView sharePosterView = new SharePosterView(owner.activityRef.get());
        final Feed feedCopy = owner.feed;
        Bitmap avatarBitmapCopy = this.avatarBitmap;
        Bitmap workBitmapCopy = this.workBitmap;

        if (avatarBitmapCopy != null) {
            sharePosterView.avatarView.setImageBitmap(avatarBitmapCopy);
        } else {
            sharePosterView.avatarView.setImageResource(R.drawable.ape_icon_default_avatar);
        }

        sharePosterView.nameView.setText(feedCopy.getProfile().getName());
        sharePosterView.workView.setImageBitmap(workBitmapCopy);
        // The work view's height keeps the bitmap's aspect ratio at width 375: a 1000 by 1500
        // bitmap gives 1500 * 375 / 1000 = 562.
        int workHeight = workBitmapCopy.getHeight() * 375 / workBitmapCopy.getWidth();
        sharePosterView.workView.getLayoutParams().height = workHeight;

        Article article = PoetryRepository.getInstance().getArticle(feedCopy.getPoetryId());
        sharePosterView.titleView.setText(article.getTitle());

        List<String> contentLines = article.getContent();
        boolean needWrap = false;
        for (String line : contentLines) {
            // If any line is longer than 17 characters, the whole poem goes through
            // splitSentences, not just that line.
            if (line.length() > 17) {
                needWrap = true;
                break;
            }
        }
        if (needWrap) {
            contentLines = PoetryHelper.splitSentences(contentLines);
        }

        StringBuilder sb = new StringBuilder();
        // Lines are joined with newlines, with no newline after the last.
        for (int i=0; i<contentLines.size(); i++) {
            sb.append(contentLines.get(i));
            if (i != contentLines.size() - 1) {
                sb.append("\n");
            }
        }
        sharePosterView.contentView.setText(sb.toString());
        // Bottom padding is 7 px before Lollipop and 12 px from Lollipop on; left, top and right
        // padding stay as they are.
        if (SdkChecks.isBeforeLollipop()) {
            sharePosterView.contentView.setPadding(sharePosterView.contentView.getPaddingLeft(),
                    sharePosterView.contentView.getPaddingTop(),
                    sharePosterView.contentView.getPaddingRight(),
                    7
            );
        } else {
            sharePosterView.contentView.setPadding(sharePosterView.contentView.getPaddingLeft(),
                    sharePosterView.contentView.getPaddingTop(),
                    sharePosterView.contentView.getPaddingRight(),
                    12
            );
        }

        WorkShareTask shareTask = owner;
        // The poster is never attached to a window. It is measured with unspecified size and laid
        // out at that size by hand, so it can be drawn into a bitmap.
        sharePosterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        sharePosterView.layout(0, 0, sharePosterView.getMeasuredWidth(), sharePosterView.getMeasuredHeight());
        shareTask.shareImage = BaseHelper.viewToBitmap(sharePosterView);
        owner.shareCallback.attachTo(owner.activityRef.get().pageHelper.showDialog(ShareDialog.class, null));
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        owner.activityRef.get().pageHelper.showDialog(ProgressDialogFragment.class, null);
    }

    @Override
    protected final Object doInBackground(Object[] objs) {
        return loadBitmaps();
    }

    private Boolean loadBitmaps() {
        try {
            Work work = owner.feed.getWork();
            String url = null;
            // Only type 2 and type 3 works get an image URL here; any other type leaves url null.
            if (work.getType() == 2) {
                url = ((PaintingWork)work).getImageUrl();
            } else if (work.getType() == 3) {
                url = ((CalligraphyWork)work).getImageUrl();
            }

            workBitmap = BitmapLoader.getInstance().
                    loadBitmap(url);
            avatarBitmap = BitmapLoader.getInstance().loadBitmap(
                    ApeEnvironment.getGalleryImageUrl(owner.feed.getProfile().getAvatarId()));
        } catch (Throwable ignore) {}
        return workBitmap != null;
    }
}
