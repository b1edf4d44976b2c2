/*
 * A footer view that, during initView, inflates the message footer layout into itself, binds its
 * annotated views and sets a solid background color.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.layout.YtkLinearLayout;

public final class MessageFooterView extends YtkLinearLayout {
   public MessageFooterView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.misc_view_message_footer, this);
        ViewInjector.injectView(this, this);
        setBackgroundResource(R.color.bg_001);
    }
}
