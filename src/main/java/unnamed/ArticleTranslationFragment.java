/*
 * Fills the translation tab of an article's detail screen. After the base class draws the title
 * and author, it adds two views for each translation: the source passage the translation covers,
 * then the translated text. isEmpty is true when there are no translations, so this body only runs
 * when at least one exists.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.Translation;
import com.zensazo.android.common.ubb.view.UbbView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;

@EFragment(resName = "poetry_fragment_detail_article")
public class ArticleTranslationFragment extends ArticleDetailBaseFragment
{
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Article article = this.provider.getArticle();
        if (!CollectionUtils.isEmpty(article.getTranslations()))
        {
            // Joins all content lines into one string, because each translation's start and end
            // indexes are applied to this joined text.
            StringBuilder sb = new StringBuilder();
            for (String content : article.getContent())
            {
                sb.append(content);
            }
            // Source text covered by each translation, paired with that translation
            List<String> first = new ArrayList<String>();
            List<Translation> second = new ArrayList<Translation>();
            // A translation is kept only if its range lies inside the joined text; dropped ones
            // lose their source slice too, so both lists stay index-aligned. For example, lines ab
            // and cd join to abcd, and a range from 1 to 3 yields bc.
            for (Translation translation : article.getTranslations())
            {
                int si = translation.getStartIndex();
                int ei = translation.getEndIndex();
                if ((si >= 0) && (ei <= sb.length()))
                {
                    first.add(sb.substring(si, ei));
                    second.add(translation);
                }
            }

            Pair<List<String>, List<Translation>> translationTexts = new Pair<List<String>, List<Translation>>(first, second);

            first = ((List<String>) translationTexts.first);
            second = ((List<Translation>) translationTexts.second);
            // The kept source slices are split into segments along with the article's comments,
            // and the i-th segment is shown with the i-th kept translation.
            List<TextSegment> mappingTranslationTextSegments = PoetryHelper.splitSegments(first, article.getComments());
            for (int i = 0; i < mappingTranslationTextSegments.size(); i++)
            {
                TextSegment textSegment = (TextSegment) mappingTranslationTextSegments.get(i);
                // Segments with no characters get no views.
                if (textSegment.startOffset < textSegment.endOffset)
                {
                    Object ubbView = new UbbView(getActivity());
                    ((UbbView) ubbView).setForbidLongPress(true);
                    ((UbbView) ubbView).setTextSize(ViewUtils.getDimenPixels(DimensResources.text_16));
                    ((UbbView) ubbView).setTextColorId(ThemeColorRes.poetry_text_001);
                    ((UbbView) ubbView).setLineSpace(ViewUtils.dpToPx(9.0f));
                    TextPopupHandler.install((UbbView) ubbView);
                    // Full width and wrapped height, with side margins taken from margin_15.
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    int margin = ViewUtils.getDimenPixels(DimensResources.margin_15);
                    ((LinearLayout.LayoutParams) params).setMargins(margin, 0, margin, 0);
                    this.container.addView((View) ubbView, params);
                    ((UbbView) ubbView).setScrollView(this.scrollView);
                    ((UbbView) ubbView).setUbbText(PoetryHelper.buildCommentText(getActivity(), textSegment));
                    Translation trans = (Translation) second.get(i);
                    UbbView transView = new UbbView(getActivity());
                    transView.setForbidLongPress(true);
                    transView.setTextSize(ViewUtils.getDimenPixels(DimensResources.text_15));
                    transView.setLineSpace(ViewUtils.dpToPx(7.0f));
                    transView.setTextColorId(ThemeColorRes.poetry_text_104);
                    TextPopupHandler.install(transView);
                    LinearLayout.LayoutParams transParams = new LinearLayout.LayoutParams(-1, -2);
                    margin = ViewUtils.getDimenPixels(DimensResources.margin_15);
                    // A 6dp negative top margin pulls the translation up toward its source
                    // passage, and 9dp below separates it from the next pair.
                    transParams.setMargins(margin, -ViewUtils.dpToPx(6.0f), margin, ViewUtils.dpToPx(9.0f));
                    this.container.addView(transView, transParams);
                    transView.setUbbText(trans.getContent());
                }
            }

        }
    }

    @Override
    protected final boolean isEmpty()
    {
        // Reads the provider's article, so the provider must be set before this is first called.
        return CollectionUtils.isEmpty(this.provider.getArticle().getTranslations());
    }
}
