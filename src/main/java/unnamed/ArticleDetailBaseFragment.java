/*
 * Shows one article's detail screen. It binds its views by resource name, writes a centered title
 * and an author line as UBB markup, and keeps the scroll position when the view or its saved state
 * is rebuilt. All data comes from the ArticleProvider, which must be set with setProvider before
 * onActivityCreated runs. The overridable isEmpty picks between the empty placeholder and the
 * filled text.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.Author;
import com.zensazo.android.common.theme.ThemePlugin;
import com.zensazo.android.common.ubb.view.UbbScrollView;
import com.zensazo.android.common.ubb.view.UbbView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public abstract class ArticleDetailBaseFragment extends SimpleContentFragment
{
    @ViewById(resName = "scroll_view")
    UbbScrollView scrollView;
    @ViewById(resName = "container")
    LinearLayout container;
    @ViewById(resName = "title_view")
    UbbView titleView;
    @ViewById(resName = "author_view")
    UbbView authorView;
    @ViewById(resName = "recite_image")
    ImageView reciteImage;
    @ViewById(resName = "empty_container")
    LinearLayout emptyContainer;
    @ViewById(resName = "empty_image")
    ImageView emptyImage;
    @ViewById(resName = "empty_text")
    TextView emptyText;
    protected ArticleProvider provider;
    /**
     * Last known vertical scroll offset. onSaveInstanceState and onDestroyView write it and
     * onActivityCreated reads it, so it also survives a view rebuilt while this fragment instance
     * stays alive.
     */
    int scrollY;
    /**
     * Any scroll turns text popups off and logs a scroll event carrying the provider's content
     * text, so the provider must already be set before the user can scroll.
     */
    private ScrollChangedListener scrollListener = new ScrollChangedListener()
    {
        @Override
        public final void onScrollChanged()
        {
            PopupHandlerUtils.setEnabled(false);
            ShareLogger.getInstance().logEvent(getContentText(), "scroll");
        }
    };

    public final void setProvider(ArticleProvider articleProvider)
    {
        this.provider = articleProvider;
    }

    @Override
    @AfterViews
    protected final void reload()
    {
        super.reload();
        this.scrollView.setScrollChangedListener(this.scrollListener);
        // The title and author views get the scroll view and have long press turned off; only the
        // author view gets the popup handler here.
        this.titleView.setScrollView(this.scrollView);
        this.authorView.setScrollView(this.scrollView);
        this.titleView.setForbidLongPress(true);
        this.authorView.setForbidLongPress(true);
        TextPopupHandler.install(this.authorView);
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // Restores the offset saved under scrollY; with no bundle, the value kept from
        // onDestroyView stays.
        if (bundle != null) this.scrollY = bundle.getInt("scrollY");
        if (isEmpty())
        {
            // Empty state: the body and the recite button are hidden and the placeholder is shown,
            // and the article is never read.
            this.scrollView.setVisibility(View.GONE);
            this.reciteImage.setVisibility(View.GONE);
            this.emptyContainer.setVisibility(View.VISIBLE);
            return;
        }
        Article article = this.provider.getArticle();
        StringBuilder builder = new StringBuilder();
        // The title is wrapped in a centered paragraph that is ended by UbbTags.closeTagOf(11).
        builder.append("[p=align:center]").append(article.getTitle()).append(UbbTags.closeTagOf(11));
        this.titleView.setUbbText(builder.toString());
        Author author = article.getAuthor();
        if (author != null)
        {
            builder.setLength(0);
            builder.append("[p=align:center]").append(author.getDynasty()).append(" | ");
            // An empty introduction leaves the name as plain text; otherwise the markup also gets
            // a styled span whose color resource id is looked up for the current theme.
            if (StringUtils.isEmpty(author.getIntroduction()))
            {
                builder.append(author.getName());
            }
            else
            {
                // Author name becomes a link to the introduction
                builder.append("[link=").append(ArticleInfoUbbRegistry.buildUrl("author", author.getIntroduction())).append("][us=stroke:1,margin:4,colorResId:@").append(ThemeUtils.getColorIdForCurrentTheme(getActivity(), ThemeColorRes.poetry_text_101)).append("]").append(author.getName()).append(UbbTags.closeTagOf(19)).append(UbbTags.closeTagOf(20));
            }
            builder.append(UbbTags.closeTagOf(11));
            this.authorView.setUbbText(builder.toString());
        }
        // Posted so the offset is applied after layout; an offset of zero needs no restore.
        if (this.scrollY > 0) this.scrollView.post(new Runnable()
        {
            @Override
            public final void run()
            {
                scrollView.setScrollY(scrollY);
            }
        });
        this.reciteImage.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        // The view may already be gone, in which case the offset captured in onDestroyView is
        // saved instead.
        if (this.scrollView != null) this.scrollY = this.scrollView.getScrollY();
        bundle.putInt("scrollY", this.scrollY);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        this.scrollY = this.scrollView.getScrollY();
    }

    @Override
    public final void applyTheme()
    {
        super.applyTheme();
        ThemePlugin.getInstance().applyImageResource(this.reciteImage, ThemeDrawableRes.poetry_icon_recite_button);
        ThemePlugin.getInstance().applyBackground((View) this.emptyImage, ThemeDrawableRes.poetry_empty_data);
        ThemePlugin.getInstance().applyTextColor(this.emptyText, ThemeColorRes.poetry_text_003);
    }

    /**
     * Subclasses return true when there is nothing to show, which makes onActivityCreated show the
     * empty state.
     */
    protected boolean isEmpty()
    {
        return false;
    }

    protected final String getContentText()
    {
        return this.provider.getContentText();
    }
}
