/*
 * Reuses the digest row to show a search hit. Each character of the title, author name and
 * sentence that matches a whitespace-separated query word is colored. highlightKeyword removes
 * whitespace, marks matches in a per-character flag list and cuts the text to about one screen
 * line. When the first highlighted run lies past that line, it shows a tail ending just after the
 * run, prefixed with an ellipsis.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zensazo.android.common.poetry.data.ArticleSearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup(resName = "poetry_adapter_article_digest")
public class SearchResultDigestView extends ArticleDigestView {

    private final int highlightLimit = 1;//设置高亮数量
    private final String ellipsis = "...";//设置省略号

    public SearchResultDigestView(Context context) {
        super(context);
    }

    private void highlightKeyword(TextView textView, String query, String source) {
        String[] array = query.split("\\s+");
        List<String> keywords = new ArrayList<>();

        if (!ArrayUtils.isEmpty(array)) {
            keywords.addAll(Arrays.asList(array));
        }

        String trimSource = source.replaceAll("\\s+", "");
        // Three false flags, one per ellipsis character, shift the flag list when the text gets
        // the ... prefix.
        List<Boolean> trimFormatList = new ArrayList<>(Collections.nCopies(highlightLimit + 2, false));
        List<Boolean> formatList = new ArrayList<>(Collections.nCopies(trimSource.length(), false));
        for (String keyword : keywords) {
            // 空关键字会使查找停在原位，跳过
            if (keyword.isEmpty()) {
                continue;
            }
            // The search resumes after each match, so overlaps are skipped: aa in aaa marks
            // indexes 0 and 1 only.
            for (int index = trimSource.indexOf(keyword, 0); index != -1; index = trimSource.indexOf(keyword, index + keyword.length())) {
                for (int i = index; i < index + keyword.length(); i++) {
                    formatList.set(i, true);
                }
            }
        }

        float textSize = textView.getPaint().getTextSize();
        // If the width left after both margins is 265 px at text size 25 px, 10.6 floors to 10,
        // capped at the text length.
        int maxLength = Math.min((int) Math.floor((SizeConstants.screenWidth - SizeConstants.margin20 - SizeConstants.margin15) / textSize), trimSource.length());
        if (!formatList.contains(true)) {
            textView.setText(trimSource.substring(0, Math.min(trimSource.length(), maxLength + 1)));
        } else {
            //找到第一个需要高亮的字的index
            int firstIndex = formatList.indexOf(true);
            //找到第一段高亮之后第一个不高亮的字的index
            int moreIndex = firstIndex + 1;
            // Stops at the end of the first highlighted run; later runs do not change where the
            // text is cut.
            while (moreIndex < formatList.size() && formatList.get(moreIndex)) {
                moreIndex++;
            }
            SpannableString spannableString;
            // Example: length 30, maxLength 10 and highlights at 12 and 13 give moreIndex 14,
            // offset 1 and start 6; characters 6 to 16 follow ..., so the highlights land at
            // indexes 9 and 10.
            if (moreIndex > maxLength) {
                int offset = 0;
                //最后一个高亮字的后一位不是文字末尾时，起点再后移一位
                if (moreIndex < trimSource.length()) {
                    offset++;
                }
                int start = moreIndex - maxLength + offset + 1;
                //截取原字段的后（长度）的字进行显示，注意字段总长不够时需要取总字段的长度值
                trimSource = trimSource.substring(start, Math.min(trimSource.length(), start + maxLength + 1));
                //截取对应的高亮列表
                List<Boolean> trimNewFormatList = formatList.subList(start, Math.min(formatList.size(), start + maxLength + 1));
                //前端添加ellipsis偏移占位
                trimNewFormatList.addAll(0, trimFormatList);
                spannableString = buildHighlight(ellipsis + trimSource, trimNewFormatList);
            } else {
                // The first run ends within the fit, so the head of the text is shown with its
                // matching flags.
                spannableString = buildHighlight(trimSource.substring(0, Math.min(trimSource.length(), maxLength + 1)), formatList.subList(0, Math.min(formatList.size(), maxLength + 1)));
            }
            textView.setText(spannableString);
        }
    }

    private SpannableString buildHighlight(String trimSource, List<Boolean> trimNewFormatList) {
        SpannableString spannableString = new SpannableString(trimSource);
        for (int index = 0; index < trimSource.length(); index++) {
            // The flag list must be at least as long as the text; each flagged character gets its
            // own color span.
            if (trimNewFormatList.get(index)) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(ThemeColorRes.poetry_text_009)), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public final void bind(String query, ArticleSearchResult searchResult, Integer recitedCount, boolean hideCount) {
        // Stored for getArticleId; this bind does not set the inherited article field.
        this.searchResult = searchResult;

        // 标题关键字高亮
        highlightKeyword(titleView, query, searchResult.getTitle());

        dynastyView.setText(searchResult.getAuthor().getDynasty());
        highlightKeyword(authorNameView, query, searchResult.getAuthor().getName());
        highlightKeyword(contentView, query, searchResult.getSentence());

        // Both views are shown first, so a null count still ends up hidden by showReciteCount.
        if (hideCount) {
            reciteButton.setVisibility(INVISIBLE);
            reciteCountView.setVisibility(INVISIBLE);
        } else {
            reciteButton.setVisibility(VISIBLE);
            reciteCountView.setVisibility(VISIBLE);
            showReciteCount(recitedCount);
        }
    }

    @Override
    protected int getArticleId() {
        return searchResult.getArticleId();
    }


    @Override
    @AfterViews
    protected final void onViewsReady() {
        super.onViewsReady();
    }


    ArticleSearchResult searchResult;
}
