/*
 * Builds a correction popup with three panels (correct, edit and refine), of which setState shows
 * exactly one. It also passes the popup's button clicks on to a listener and positions the popup's
 * pointer arrows. initView inflates the layout, hides the edit and refine panels, and wires four
 * buttons to one shared click listener that forwards the clicked view's id to `callback`. It also
 * caches the arrows' layout params so that setArrowMargin can later move both arrows sideways.
 * applyTheme colors only the edit panel. `callback` must be assigned before any button is clicked,
 * because the click listener dereferences it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensazo.android.common.layout.YtkLinearLayout;
import com.zensazo.android.common.ubb.popup.UbbCorrectionHandler;

public final class CorrectionPopupView extends YtkLinearLayout implements CorrectionView {
    /**
     * These pixel sizes are computed once, when the class loads. The half height uses integer
     * division, so an odd value such as 13 gives 6.
     */
    public static final int popupArrowHeight = ViewUtils.getDrawableWidth(DrawableRes.ytkubb_popup_arrow_above);
    public static final int popupArrowHalfHeight = popupArrowHeight / 2;
    public static final int popupMarginX = ViewUtils.dpToPx(6f);
    public static final int popupViewHeight = ViewUtils.getDimenPixels(DimenRes.ytkubb_popup_view_height);
    public static final int correctionPopupHeight = ViewUtils.getDimenPixels(DimenRes.ytkubb_correction_popup_height);
    public static final int popupPadding = SizeConstants.margin5;
    public static final int popupYOffset = ViewUtils.getDimenPixels(DimenRes.ytkubb_popup_y_offset);
    /**
     * This is the full vertical space the popup takes: its own height plus the vertical offset.
     */
    public static final int popupTotalHeight = correctionPopupHeight + popupYOffset;

    public LinearLayout correctContainer;
    public LinearLayout editContainer;
    public TextView btnModify;
    public TextView btnDelete;
    public TextView btnInsertBefore;
    public TextView editLabel;
    public EditText editBlank;
    public TextView btnDeleteModification;

    public ImageView arrowAbove;
    public ImageView arrowBelow;
    private RelativeLayout.LayoutParams arrowAboveParams;
    private RelativeLayout.LayoutParams arrowBelowParams;

    public static final int text12Size = ViewUtils.getDimenPixels(DimenRes.text_12);

    public LinearLayout refineContainer;
    public CorrectionListener callback;
    private View.OnClickListener clickListener;

    /**
     * Inflating with this view as the root attaches the layout's children here, which is why the
     * findViewById lookups that follow can find them.
     */
    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);

        inflater.inflate(LayoutRes.ytkubb_correction_popup, this);

        correctContainer = (LinearLayout) findViewById(IdRes.ytkubb_correct_container);

        // edit part
        editContainer = (LinearLayout) findViewById(IdRes.ytkubb_edit_container);
        // Only the correct panel stays visible after setup, which matches the layout of the
        // CORRECT state.
        editContainer.setVisibility(View.GONE);

        // refine part
        refineContainer = (LinearLayout) findViewById(IdRes.ytkubb_refine_container);
        refineContainer.setVisibility(View.GONE);

        btnModify = (TextView) findViewById(IdRes.ytkubb_btn_modify);
        btnDelete = (TextView) findViewById(IdRes.ytkubb_btn_delete);
        btnInsertBefore = (TextView) findViewById(IdRes.ytkubb_btn_insert_before);

        // The listener is created once and shared by modify, delete, insert-before and
        // delete-modification. The null check keeps the same instance if initView runs again.
        if (clickListener == null) {
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked button's resource id is passed as the action code, so the
                    // listener tells the buttons apart by id alone. A null callback here throws.
                    callback.onActionClick(v.getId());
                }
            };
        }

        btnModify.setOnClickListener(clickListener);
        btnDelete.setOnClickListener(clickListener);
        btnInsertBefore.setOnClickListener(clickListener);

        editLabel = (TextView) findViewById(IdRes.ytkubb_edit_label);

        editBlank = (EditText) findViewById(IdRes.ytkubb_edit_blank);

        btnDeleteModification = (TextView) findViewById(IdRes.ytkubb_btn_delete_modification);
        btnDeleteModification.setOnClickListener(clickListener);

        // arrows
        arrowAbove = (ImageView) findViewById(IdRes.ytkubb_img_popup_arrow_above);
        // The casts require both arrows to sit inside a RelativeLayout. The cached params objects
        // are the ones setArrowMargin mutates later.
        arrowAboveParams = (RelativeLayout.LayoutParams) arrowAbove.getLayoutParams();
        arrowBelow = (ImageView) findViewById(IdRes.ytkubb_img_popup_arrow_below);
        arrowBelowParams = (RelativeLayout.LayoutParams) arrowBelow.getLayoutParams();
    }

    /**
     * Sets the same left margin on both arrows and zeroes their other margins. Passing the params
     * back through setLayoutParams makes the new margin take effect.
     */
    @Override
    public final void setArrowMargin(int offset) {
        arrowAboveParams.setMargins(offset, 0, 0, 0);
        arrowAbove.setLayoutParams(arrowAboveParams);

        arrowBelowParams.setMargins(offset, 0, 0, 0);
        arrowBelow.setLayoutParams(arrowBelowParams);
    }

    /**
     * Each case makes one panel visible and hides the other two. Any other state value leaves the
     * current visibility untouched.
     */
    public final void setState(UbbCorrectionHandler.CorrectionHandlerState state) {
        switch (state) {
            case CORRECT:
                correctContainer.setVisibility(View.VISIBLE);
                editContainer.setVisibility(View.GONE);
                refineContainer.setVisibility(View.GONE);
                break;
            case EDIT:
                correctContainer.setVisibility(View.GONE);
                editContainer.setVisibility(View.VISIBLE);
                refineContainer.setVisibility(View.GONE);
                // The edit field is prepared by BlankHighlighter each time the EDIT state is
                // entered, not only once.
                BlankHighlighter.prepareView(getContext(), editBlank);
                break;
            case REFINE:
                correctContainer.setVisibility(View.GONE);
                editContainer.setVisibility(View.GONE);
                refineContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public CorrectionPopupView(Context context) {
        super(context);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();

        // The theme is applied only to the edit panel's background, its label and its input text
        // and hint.
        getThemePlugin().applyBackground(editContainer, DrawableRes.ytkubb_correction_popup_main);
        getThemePlugin().applyTextColor(editLabel, ColorRes.ytkubb_text_002);
        getThemePlugin().applyHintTextColor(editBlank, ColorRes.ytkubb_text_002);
        getThemePlugin().applyTextColor(editBlank, ColorRes.ytkubb_text_001);
    }
}
