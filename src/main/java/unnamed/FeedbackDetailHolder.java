/*
 * Holds the views of a feedback-detail row and also drives its image grid. The four text views are
 * injected by resource name, and createItem builds each thumbnail cell and adds it to the
 * inherited container and item list. onDataChanged opens a gallery in which the images cannot be
 * changed, starting it from the adapter's activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensazo.android.common.feedback.activity.FeedbackDetailActivity;
import com.zensazo.android.common.imgactivity.activity.GalleryActivity;
import com.zensazo.android.common.imgactivity.data.GalleryData;

final class FeedbackDetailHolder extends ImageGridController {

    @BindView(resName = "feedback_title")
    TextView titleView;

    @BindView(resName = "feedback_signature")
    TextView signatureView;

    @BindView(resName = "feedback_time")
    TextView timeView;

    @BindView(resName = "feedback_description")
    TextView descriptionView;

    final FeedbackDetailAdapter adapter;
    private Context context;

    public FeedbackDetailHolder(FeedbackDetailAdapter adapter,Context context) {
        super();
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    protected final UrlImageItem createItem(int itemWidth, int itemHeight) {
        UrlImageItem item = new UrlImageItem(context);
        item.setDelegate(itemListener);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        // Only a left margin is set, so UrlImageItem.getItemMargin() spaces the cells
        // horizontally.
        params.setMargins(UrlImageItem.getItemMargin(), 0, 0, 0);
        imageContainer.addView(item, params);
        imageItems.add(item);

        ImageView imageView = item.getImageView();
        // Until the image loads and ScaleTypeCallback runs, the image fills its whole cell and is
        // stretched to it by FIT_XY.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        item.setImageLoadedCallback(new ScaleTypeCallback(imageView));
        return item;
    }

    @Override
    protected final void onDataChanged(GalleryData data) {
        Activity activity = FeedbackDetailActivity.getActivity(adapter.activity);
        Intent intent = new Intent(activity, GalleryActivity.class);
        // The gallery gets the data as JSON, with rotating, deleting, saving and delete
        // confirmation all turned off. Request code 2 tags the result that comes back to the
        // activity.
        intent.putExtra("gallery_data", data.writeJson());
        intent.putExtra("rotatable", false);
        intent.putExtra("deletable", false);
        intent.putExtra("savable", false);
        intent.putExtra("delete_confirm", false);
        activity.startActivityForResult(intent, 2);
    }
}
