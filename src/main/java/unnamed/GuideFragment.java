/*
 * Shows one guide page holding a single image. A tap on the image reports this page's index to the
 * listener given to newInstance.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallenix.android.zpoetry.R;

public final class GuideFragment extends SimpleBaseFragment {
    @BindView(resId = R.id.image)
    private ImageView guideImage;
    GuideListener listener;

    /**
     * The image id and index go into the arguments bundle. The listener is only a plain field, so
     * a fragment re-created by the system has it null, and taps then do nothing.
     */
    public static GuideFragment newInstance(int imageId, int index, GuideListener listener) {
        GuideFragment f = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("image", imageId);
        args.putInt("index", index);
        f.setArguments(args);
        f.listener = listener;
        return f;
    }

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.community_fragment_guide, container, false);
    }

    @Override
    protected final void onContentReady() {
        super.onContentReady();
        Bundle args = getArguments();
        // Bundle.getInt returns 0 when the key is missing.
        int imageId = args.getInt("image");
        this.guideImage.setImageResource(imageId);
        this.guideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (GuideFragment.this.listener != null) {
                    GuideFragment.this.listener.onGuideClick(GuideFragment.this.getArguments().getInt("index"));
                }
            }
        });
    }
}
