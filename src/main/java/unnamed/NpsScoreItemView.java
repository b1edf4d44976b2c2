/*
 * One score cell that inflates its layout, binds the score, description, check mark and divider
 * views, and themes them; the checked state lives only in the check mark's visibility, which
 * setChecked writes and isChecked reads.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensazo.android.common.layout.YtkRelativeLayout;

/**
 * 分值组件,包含 分数，描述，选中标记，下方线
 */
public final class NpsScoreItemView extends YtkRelativeLayout {

	@BindView(resName = "text_score") private TextView scoreText;
	@BindView(resName = "text_desc") private TextView descText;
	@BindView(resName = "image_checked") private ImageView checkedImage;
	@BindView(resName = "divider_section") public View dividerSection;

	public NpsScoreItemView(Context context) {
		super(context);
	}

	@Override
	protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
		super.initView(context, inflater, attrs);
		inflater.inflate(LayoutRes.nps_adapter, this);
		// Done after inflating so the fields named by resName can be looked up among the newly
		// added child views.
		ViewInjector.injectView(this, this);
	}

	public final void setScore(int score) {
		// Shows the number as plain text, so 7 becomes "7".
		scoreText.setText(String.valueOf(score));
	}

	public final void setDesc(@Nullable String desc) {
		// Input that StringUtils treats as blank clears the text; anything else is shown as given.
		if (StringUtils.isBlank(desc)) {
			descText.setText("");
		} else {
			descText.setText(desc);
		}
	}

	public final void setChecked(boolean isChecked) {
		if (isChecked) {
			ViewUtils.show(checkedImage);
		} else {
			ViewUtils.hide(checkedImage);
		}
	}

	/**
	 * @return 当前条目是否被选中
	 */
	public final boolean isChecked() {
		// Any visibility other than VISIBLE, whether invisible or gone, reads as unchecked.
		return (checkedImage.getVisibility() == View.VISIBLE);
	}

	@Override
	public final void applyTheme() {
		super.applyTheme();
		getThemePlugin().applyTextColor(scoreText, ResourceIds.nps_text_02);
		getThemePlugin().applyTextColor(descText, ResourceIds.nps_text_02);
		getThemePlugin().applyImageResource(checkedImage, DrawableRes.nps_checked);
		getThemePlugin().applyBackgroundWithContext(dividerSection, ResourceIds.ytkui_bg_divider_list);
	}

}
