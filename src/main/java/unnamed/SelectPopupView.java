/*
 * Text-selection popup view, a vertical layout inflated from a resource. Its copy, right, three
 * highlight-colour and delete buttons forward to a SelectCallback, and it holds above and below
 * arrow images. PopupPositioner positions the arrows through the CorrectionView setArrowMargin
 * method. selectedLines and handler are assigned from outside and must be set before any button is
 * clicked.
 */
package unnamed;

import android.content.Context;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.layout.YtkLinearLayout;
import com.zensazo.android.common.ubb.popup.UbbSelectHandler.HighlightColor;

/**
 * 选择文字的弹框。
 */
public final class SelectPopupView extends YtkLinearLayout implements CorrectionView {

    public StringBuilder[] selectedLines;
    public ImageView arrowAbove;
    public LinearLayout copyContainer;
    public LinearLayout colorContainer;
    public ImageView arrowBelow;

    public TextView rightButton;
    private LayoutParams arrowAboveParams;
    private LayoutParams arrowBelowParams;
    public SelectCallback handler;
    ClipboardManager clipboard;

    public static final int ARROW_ABOVE_WIDTH = ViewUtils.getDrawableWidth(DrawableRes.ytkubb_popup_arrow_above);
    public static final int ARROW_HALF_WIDTH = ARROW_ABOVE_WIDTH / 2;
    public static final int ARROW_ABOVE_HEIGHT = ViewUtils.getDrawableHeight(DrawableRes.ytkubb_popup_arrow_above);
    public static final int VIEW_HEIGHT = ViewUtils.getDimenPixels(DimenRes.ytkubb_popup_view_height);
    /**
     * Arrow image height plus the view body; TOTAL_HEIGHT then adds the vertical gap Y_OFFSET.
     */
    public static final int CONTENT_HEIGHT = ARROW_ABOVE_HEIGHT + VIEW_HEIGHT;
    public static final int POPUP_WIDTH = SizeConstants.margin5;
    public static final int Y_OFFSET = ViewUtils.getDimenPixels(DimenRes.ytkubb_popup_y_offset);
    public static final int TOTAL_HEIGHT = CONTENT_HEIGHT + Y_OFFSET;

    /**
     * 将非空行用换行符连接
     */
    private static String joinLines(StringBuilder[] lines) {
        // Skips empty lines and joins the rest with newlines, so ["a", "", "b"] gives a, newline,
        // b. The last line is read after the loop, so an empty array throws
        // ArrayIndexOutOfBoundsException.
        int i;
        StringBuilder content = new StringBuilder();
        for (i = 0; i < lines.length - 1; i++) {
            if (lines[i].length() != 0) {
                content.append(lines[i] + "\n");
            }
        }
        if (lines[i].length() != 0) {
            content.append(lines[i]);
        } else if (content.length() != 0) {
            content.deleteCharAt(content.length() - 1);
        }
        return content.toString();
    }

    public SelectPopupView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet atts) {
        super.initView(context, inflater, atts);
        setOrientation(VERTICAL);
        inflater.inflate(LayoutRes.ytkubb_select_popup, this);

        copyContainer = (LinearLayout) findViewById(IdRes.ytkubb_copy_container);
        colorContainer = (LinearLayout) findViewById(IdRes.ytkubb_color_container);
        // Highlight colours start hidden, and nothing in this class shows them again.
        colorContainer.setVisibility(View.GONE);
        // Uses the android.text ClipboardManager, whose setText takes a CharSequence.
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        TextView copyToClipboard = (TextView) findViewById(IdRes.ytkubb_btn_copy_to_clipboard);
        copyToClipboard.setText("复制");
        copyToClipboard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("已复制到剪切板");
                // Text is joined at click time, so it reflects whatever selectedLines holds then.
                // After copying, the popup is dismissed via the handler, and a highlight.ubbview
                // event is dispatched through BridgeHub with no payload.
                clipboard.setText(joinLines(selectedLines));
                handler.onDismiss();
                BridgeHub.getInstance().dispatch("highlight.ubbview", null);
            }
        });

        rightButton = (TextView) findViewById(IdRes.ytkubb_btn_right);
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                joinLines(selectedLines);
                handler.onCopy();
            }
        });

        findViewById(IdRes.ytkubb_btn_color_blue).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onHighlight(HighlightColor.BLUE);
            }
        });
        findViewById(IdRes.ytkubb_btn_color_green).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onHighlight(HighlightColor.GREEN);
            }
        });
        findViewById(IdRes.ytkubb_btn_color_pink).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onHighlight(HighlightColor.PINK);
            }
        });
        findViewById(IdRes.ytkubb_btn_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.onDelete();
            }
        });

        // The arrow LayoutParams are cached so that setArrowMargin can change them without
        // fetching them each time.
        arrowAbove = (ImageView) findViewById(IdRes.ytkubb_img_popup_arrow_above);
        arrowAboveParams = ((LayoutParams) arrowAbove.getLayoutParams());

        arrowBelow = (ImageView) findViewById(IdRes.ytkubb_img_popup_arrow_below);
        arrowBelowParams = ((LayoutParams) arrowBelow.getLayoutParams());
    }

    @Override
    public final void setArrowMargin(int margin) {
        // Both arrows receive the same left margin from PopupPositioner.placeArrow, so whichever
        // one is shown lines up with the anchor.
        arrowAboveParams.setMargins(margin, 0, 0, 0);
        arrowAbove.setLayoutParams(arrowAboveParams);

        arrowBelowParams.setMargins(margin, 0, 0, 0);
        arrowBelow.setLayoutParams(arrowBelowParams);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // After the base theme, the three highlight buttons get their colour images by view id, so
        // a theme change refreshes them.
        getThemePlugin().applyImageByViewId(this,
                IdRes.ytkubb_btn_color_blue, DrawableRes.ytkubb_highlight_btn_blue);
        getThemePlugin().applyImageByViewId(this,
                IdRes.ytkubb_btn_color_green, DrawableRes.ytkubb_highlight_btn_green);
        getThemePlugin().applyImageByViewId(this,
                IdRes.ytkubb_btn_color_pink, DrawableRes.ytkubb_highlight_btn_pink);
    }
}
