/*
 * Shows the result of a recitation: a medal and score, the reciter's avatar and name, the
 * article's title, dynasty and author, and the article text coloured by the report's labels.
 * reload, run once the views are bound, joins the article parts into one string, hands it to a
 * ColoredTextRenderer whose ColorProvider reads report.getReportLabels(), and then fills the
 * header. The score picks the medal: 100 gets gold and hides the digits, 95 to 99 silver, anything
 * lower bronze, with the digits drawn as two images.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.ape.api.ApeGalleryApi;
import com.zensazo.android.common.asyncimage.AsyncRoundImageView;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.Report;
import com.zensazo.android.common.poetry.data.ReportLabel;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "poetry_fragment_recite_report")
public class ReciteReportFragment extends SimpleContentFragment {

    /**
     * These four fields come from the fragment arguments and are read by reload.
     */
    @FragmentArg
    Article article;
    @FragmentArg
    Report report;
    @FragmentArg
    String avatarId;
    @FragmentArg
    String username;

    @ViewById(resName = "header_medal")
    ImageView medalImage;
    @ViewById(resName = "score_container")
    LinearLayout scoreContainer;
    @ViewById(resName = "score_left")
    ImageView scoreLeftImage;
    @ViewById(resName = "score_right")
    ImageView scoreRightImage;
    @ViewById(resName = "fen_label")
    TextView fenLabel;

    @ViewById(resName = "avatar_container")
    View avatarContainer;
    @ViewById(resName = "avatar")
    AsyncRoundImageView avatar;
    @ViewById(resName = "username_text")
    TextView usernameText;
    @ViewById(resName = "title_text")
    TextView titleText;
    @ViewById(resName = "dynasty_text")
    TextView dynastyText;
    @ViewById(resName = "author_text")
    TextView authorText;

    @ViewById(resName = "container")
    LinearLayout contentContainer;

    /**
     * Rebuilt on every reload to draw the content text into contentContainer.
     */
    private ColoredTextRenderer presenter;
    private List<String> contentParts;
    /**
     * Reused across reloads; holds all content parts joined with no separator.
     */
    private StringBuilder contentBuilder = new StringBuilder();
    /**
     * Colours each character of the joined text by report label.
     */
    private ColorProvider presenterListener = new ColorProvider() {
        @Override
        public int getColorAt(int index) {
            // The first label in report order whose half-open range contains index decides the
            // colour; for example, a label from 3 to 7 covers indices 3 to 6 but not 7.
            for (ReportLabel label : report.getReportLabels()) {
                if (label.getStartIndexInclusive() <= index
                        && label.getEndIndexExclusive() > index) {
                    // Type 1 labels use poetry_text_009; any other type, and any index no label
                    // covers, use poetry_text_001.
                    if (label.getType() == 1) {
                        return ThemeUtils.getColorForCurrentTheme(ReciteReportFragment.this.getActivity(),
                                                                     ThemeColorRes.poetry_text_009);
                    }

                    return ThemeUtils.getColorForCurrentTheme(ReciteReportFragment.this.getActivity(),
                                                                 ThemeColorRes.poetry_text_001);
                }
            }

            return ThemeUtils.getColorForCurrentTheme(ReciteReportFragment.this.getActivity(),
                                                         ThemeColorRes.poetry_text_001);
        }

        @Override
        public int getDefaultColor() {
            return 0;
        }

        @Override
        public int getHighlightColor() {
            return 0;
        }
    };

    @Override
    @AfterViews
    protected final void reload() {
        super.reload();
        // Poetry whose parts need wrapping is re-split into sentences, so the renderer gets the
        // split parts.
        contentParts = article.getContent();
        if (Article.isPoetry(article.getType())
                && PoetryHelper.needsWrap(contentParts)) {
            contentParts = PoetryHelper.splitSentences(contentParts);
        }

        // Empties the reused builder; without it a second reload would append the text after the
        // previous copy.
        contentBuilder.setLength(0);
        for (String part : contentParts) {
            contentBuilder.append(part);
        }

        // The renderer gets the joined text, the poetry flag, the parts and the container it draws
        // into; the colour provider is set before prepare and renderText run.
        presenter = new ColoredTextRenderer(getActivity(), contentBuilder, Article.isPoetry(article.getType()),
                                            contentParts, contentContainer);
        presenter.setColorProvider(presenterListener);
        presenter.prepare();

        // The cast truncates, so a score of 94.9 becomes 94 and takes the bronze branch.
        int scoreInt = (int) report.getScore();
        // A full score shows only the gold medal and hides the digit images and the fen label.
        if (scoreInt == 100) {
            medalImage.setImageResource(ThemeDrawableRes.poetry_report_gold_medal);
            scoreContainer.setVisibility(View.GONE);
            fenLabel.setVisibility(View.GONE);
        } else if (scoreInt > 94) {
            medalImage.setImageResource(ThemeDrawableRes.poetry_report_silve_medal);
            updateMedal(scoreInt);
            fenLabel.setTextColor(getResources().getColor(ThemeColorRes.poetry_text_010));
        } else {
            medalImage.setImageResource(ThemeDrawableRes.poetry_report_bronze_medal);
            updateMedal(scoreInt);
            fenLabel.setTextColor(getResources().getColor(ThemeColorRes.poetry_text_011));
        }

        // The avatar and name are hidden only when both are blank; if either is present, both are
        // set.
        if (StringUtils.isBlank(avatarId)
                && StringUtils.isBlank(username)) {
            avatarContainer.setVisibility(View.GONE);
            usernameText.setVisibility(View.GONE);
        } else {
            // The avatar id is turned into a public gallery URL, with the default avatar drawable
            // passed alongside it.
            avatar.loadImage(
                    ApeGalleryApi.getPublicImageUrl(avatarId), ThemeDrawableRes.ape_icon_default_avatar);
            usernameText.setText(username);
        }

        titleText.setText(article.getTitle());
        // With no author, the dynasty and author views keep their layout text.
        if (article.getAuthor() != null) {
            dynastyText.setText(article.getAuthor().getDynasty());
            authorText.setText(article.getAuthor().getName());
        }
        // Renders a spannable copy of the joined text, covering its full length.
        presenter.renderText(new SpannableStringBuilder(contentBuilder), contentBuilder.length());
    }

    /**
     * Draws the tens and ones digits as drawables; a score of 97 loads
     * poetry_report_number_silver_9 and poetry_report_number_silver_7, and a score of 8 loads the
     * bronze images for 0 and 8.
     */
    private void updateMedal(int score) {
        String prefix;
        if (score > 94) {
            prefix = "poetry_report_number_silver_";
        } else {
            prefix = "poetry_report_number_bronze_";
        }
        // getIdentifier looks the drawable up by name in the app's package.
        scoreLeftImage.setImageResource(
                getResources().getIdentifier(prefix + String.valueOf(score / 10), "drawable", DeviceUtils2.getPackageName()));
        scoreRightImage.setImageResource(
                getResources().getIdentifier(prefix + String.valueOf(score % 10), "drawable", DeviceUtils2.getPackageName()));
    }
}
