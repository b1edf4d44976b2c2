/*
 * Shows one article digest row with title, dynasty, author, digest text and a recite count, filled
 * from an Article by bind. onViewsReady turns taps on the recite button and on the whole row into
 * delegate calls that carry getArticleId, which subclasses may override to read a different
 * source. applyTheme paints each child through the theme plugin. The recite count is shown by
 * showReciteCount, which also hides it when no count is known.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zensazo.android.common.layout.aa.AaLinearLayout;
import com.zensazo.android.common.poetry.data.Article;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName = "poetry_adapter_article_digest")
public class ArticleDigestView extends AaLinearLayout {

    @ViewById(resName = "title")
    TextView titleView;

    @ViewById(resName = "dynasty")
    TextView dynastyView;

    @ViewById(resName = "author_divider")
    View dividerView;

    @ViewById(resName = "name")
    TextView authorNameView;

    @ViewById(resName = "content")
    TextView contentView;

    // 背诵功能
    @ViewById(resName = "recite_button")
    TextView reciteButton;
    @ViewById(resName = "recite_count")
    TextView reciteCountView;

    /**
     * Set by bind; getArticleId reads its id when a tap is reported.
     */
    Article article;
    /**
     * May stay null; both click listeners then do nothing.
     */
    ArticleDigestListener delegate;

    public ArticleDigestView(Context context) {
        super(context);
    }

    @Override
    @AfterViews
    protected void onViewsReady() {
        super.onViewsReady();
        // The child fields are filled only once views are ready, so the listeners are attached
        // here and not in the constructor.
        reciteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArticleDigestView.this.delegate != null) {
                    ArticleDigestView.this.delegate.onReciteClick(getArticleId());
                }
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArticleDigestView.this.delegate != null) {
                    ArticleDigestView.this.delegate.onDigestClick(getArticleId());
                }
            }
        });
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        this.getThemePlugin().applyBackgroundWithContext(this, ThemeColorRes.poetry_bg_102);
        this.getThemePlugin().applyTextColor(this.titleView, ThemeColorRes.poetry_text_001);
        this.getThemePlugin().applyTextColor(this.dynastyView, ThemeColorRes.poetry_text_104);
        this.getThemePlugin().applyBackgroundWithContext(this.dividerView, ThemeColorRes.poetry_div_102);
        this.getThemePlugin().applyTextColor(this.authorNameView, ThemeColorRes.poetry_text_104);
        this.getThemePlugin().applyTextColor(this.contentView, ThemeColorRes.poetry_text_101);

        // 背诵功能
        this.getThemePlugin().applyBackground(reciteButton, ThemeDrawableRes.poetry_shape_bg_item_recite_btn);
        this.getThemePlugin().applyTextColor(reciteButton, ThemeColorRes.poetry_text_009);
        this.getThemePlugin().applyTextColor(reciteCountView, ThemeColorRes.poetry_text_104);
    }

    /**
     * Stores the article first so that taps after binding report its id; dynasty and name both
     * come from article.getAuthor().
     */
    public final void bind(Article article, Integer recitedCount) {
        this.article = article;
        titleView.setText(article.getTitle());
        dynastyView.setText(article.getAuthor().getDynasty());
        authorNameView.setText(article.getAuthor().getName());
        contentView.setText(article.getDigestContent());

        showReciteCount(recitedCount);
    }

    /** 显示背诵人数，null表示会直接隐藏view。 */
    protected final void showReciteCount(Integer recitedCount) {
        // INVISIBLE, unlike GONE, keeps the row's layout space; a count of 12 shows as 12人背诵.
        if (recitedCount != null) {
            reciteCountView.setVisibility(VISIBLE);
            reciteCountView.setText(recitedCount + "人背诵");
        } else {
            reciteCountView.setVisibility(INVISIBLE);
        }
    }

    /**
     * SearchResultDigestView overrides this; its bind never sets article and the override reads
     * the search result instead.
     */
    protected int getArticleId() {
        return article.getId();
    }

    public void setDelegate(ArticleDigestListener delegate) {
        this.delegate = delegate;
    }
}
