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

	@ViewId(name = "text_score") private TextView scoreText;
	@ViewId(name = "text_desc") private TextView descText;
	@ViewId(name = "image_checked") private ImageView checkedImage;
	@ViewId(name = "divider_section") public View dividerSection;

	public NpsScoreItemView(Context context) {
		super(context);
	}

	@Override
	protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
		super.init(context, inflater, attrs);
		inflater.inflate(LayoutRes4.nps_adapter, this);
		ViewInjector.injectViews(this, this);
	}

	public final void setScore(int score) {
		// The score is converted to a String first because TextView.setText(int) would treat the
		// number as a resource ID.
		scoreText.setText(String.valueOf(score));
	}

	public final void setDesc(@Nullable String desc) {
		// Null, empty or whitespace-only text clears the label, so a stale description never stays
		// visible.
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
		// The checked state exists only as the visibility of the check mark. Anything else that
		// changes that image's visibility also changes what this method returns.
		return (checkedImage.getVisibility() == View.VISIBLE);
	}

	@Override
	public final void applyTheme() {
		super.applyTheme();
		getThemePlugin().setTextColor(scoreText, ResourceIds.nps_text_02);
		getThemePlugin().setTextColor(descText, ResourceIds.nps_text_02);
		getThemePlugin().setImageResource(checkedImage, DrawableRes4.nps_checked);
		getThemePlugin().setBackgroundColor(dividerSection, ResourceIds.ytkui_bg_divider_list);
	}

}
