/*
 * Loads and refreshes poetry data and prepares article text for display. initData seeds the
 * repository from bundled raw JSON when the article store is empty. It refetches articles and
 * authors from the server once more than a day has passed since the saved load time. The text
 * helpers split lines into sentences, attach comments to the sentences that contain them, and wrap
 * commented ranges in link tags whose urls ArticleInfoUbbRegistry handles. The character
 * predicates define the punctuation classes that PinyinHelper relies on, and startRecite checks
 * the microphone before opening recitation.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.support.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.poetry.activity.PoetryReciteActivity_;
import com.zensazo.android.common.poetry.api.PoetryApi;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.Author;
import com.zensazo.android.common.poetry.data.Comment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PoetryHelper {
    public static void initData() {
        boolean flag = PoetryRepository.getInstance().getArticleStore().isEmpty();
        if (flag) {
            List<Article> articles = loadDefaultArticles();
            PoetryRepository.getInstance().saveArticles(articles);

            List<Author> authors = loadDefaultAuthors();
            PoetryRepository.getInstance().saveAuthors(authors);
        }
        long lastLoadTime = PoetryRepository.getInstance().getReportStore().getLong("article_list_load_time");
        long currentTime = PersistentServerClock.getInstance().currentServerTime();
        // The threshold is 86,400,000 ms. Only a successful article fetch saves the new time, so a
        // failed article fetch is retried on the next call.
        if (currentTime - lastLoadTime > TimeUnit.DAYS.toMillis(1)) {
            // Both requests are queued asynchronously, and initData returns before either
            // completes.
            PoetryApi.buildListArticleCall().enqueue(null, new ApiCallback<List<Article>>() {

                @Override
                public final void onSuccess(@Nullable List<Article> articles) {
                    super.onSuccess(articles);
                    PoetryRepository.getInstance().saveArticles(articles);

                    long currentTime = PersistentServerClock.getInstance().currentServerTime();
                    PoetryRepository.putLongAndCommit(PoetryRepository.getInstance().getReportStore(), "article_list_load_time", currentTime);

                }
            });

            PoetryApi.buildListAuthorCall().enqueue(null, new ApiCallback<List<Author>>() {

                @Override
                public final void onSuccess(@Nullable List<Author> authors) {
                    super.onSuccess(authors);
                    PoetryRepository.getInstance().saveAuthors(authors);
                }
            });
        }
    }

    /**
     * On an IOException the error is logged and null is returned, which initData still passes to
     * saveArticles.
     */
    private static List<Article> loadDefaultArticles() {
        List<Article> articles = null;
        Context context = AppUtils.getAppContext();
        Resources res = context.getResources();
        try {
            String json = IoUtils.readToString(res.openRawResource(RawIds.default_poetry));
            articles = JsonUtils.fromJsonList(json, new TypeToken<List<Article>>(){});
        } catch (IOException e) {
            LogUtils.logException(PoetryHelper.class, "", e);
        }
        return articles;
    }

    private static List<Author> loadDefaultAuthors() {
        List<Author> authors = null;
        Context context = AppUtils.getAppContext();
        Resources res = context.getResources();
        try {
            String json = IoUtils.readToString(res.openRawResource(RawIds.default_author));
            authors = JsonUtils.fromJsonList(json, new TypeToken<List<Author>>(){});
        } catch (IOException e) {
            LogUtils.logException(PoetryHelper.class, "", e);
        }
        return authors;
    }

    /**
     * Offsets run across the concatenated content. For example, ["ab", "cde"] gives segments [0,2)
     * and [2,5), and a comment at 3–5 lands in the second one with relative range 1–3. Comments
     * are sorted by start index, then by end index.
     */
    public static List<TextSegment> splitSegments(List<String> content, List<Comment> comments) {
        Comment[] commentArray = new Comment[0];
        if (comments != null) {
            commentArray = comments.toArray(commentArray);
        }
        Arrays.sort(commentArray, new Comparator<Comment>() {

            @Override
            public int compare(Comment c1, Comment c2) {
                return c1.getStartIndex() != c2.getStartIndex() ? c1.getStartIndex() - c2.getStartIndex() : c1.getEndIndex() - c2.getEndIndex();
            }
        });
        List<TextSegment> segments = new LinkedList<>();
        int commentIndex = 0;
        int previousOffset = 0, startOffset = 0;
        for (String sentence : content) {
            TextSegment segment = new TextSegment();
            segment.text = sentence;

            segment.startOffset = startOffset;
            startOffset = segment.endOffset = startOffset + sentence.length();
            int nextIndex = commentIndex;
            // Takes every remaining comment that starts before this segment's end, including ones
            // the check below rejects.
            while (nextIndex < commentArray.length && commentArray[nextIndex].getStartIndex() < startOffset) {
                nextIndex++;
            }
            // comments overlapping the previous one or running past the sentence are skipped
            int relativePrev, relativeStart, relativeEnd;
            for (relativePrev = 0; commentIndex < nextIndex; ++commentIndex) {
                relativeStart = commentArray[commentIndex].getStartIndex() - previousOffset;
                relativeEnd = commentArray[commentIndex].getEndIndex() - previousOffset;
                if (relativeStart >= relativePrev && relativeEnd <= sentence.length()) {
                    segment.comments.add(commentArray[commentIndex]);
                } else {
                    // A rejected comment leaves relativePrev unchanged, so it does not block later
                    // comments.
                    relativeEnd = relativePrev;
                }
                relativePrev = relativeEnd;
            }
            segments.add(segment);
            commentIndex = nextIndex;
            previousOffset = segment.endOffset;
        }
        return segments;
    }

    /**
     * Works from the last comment back, and inserts the closing tags before the opening ones, so
     * each insertion leaves earlier offsets valid. This relies on the sorted, non-overlapping
     * comments that splitSegments produces.
     */
    public static String buildCommentText(Context context, TextSegment segment) {
        StringBuilder sb = new StringBuilder(segment.text);
        for (int j = segment.comments.size() - 1; j >= 0; --j) {
            Comment comment = segment.comments.get(j);
            int commentStart = comment.getStartIndex() - segment.startOffset;
            int commentEnd = comment.getEndIndex() - segment.startOffset;
            String url = ArticleInfoUbbRegistry.buildUrl("comment", comment.getContent());
            sb.insert(commentEnd, UbbTags.closeTagOf(19) + UbbTags.closeTagOf(20));
            // Opens a link whose url carries the comment text, then a "us" tag carrying the
            // theme's color resource id.
            String uleTag =
                    String.format("[%s=%s][%s=stroke:1,margin:4,colorResId:@%d]", "link", url, "us",
                            ThemeUtils.getColorIdForCurrentTheme(context, ThemeColorRes.poetry_text_101));
            sb.insert(commentStart, uleTag);
        }
        return sb.toString();
    }


    public static List<String> splitSentences(List<String> paragraph) {
        List<String> segments = new LinkedList<>();
        for(String sentence : paragraph) {
            segments.addAll(splitSentence(sentence));
        }
        return segments;
    }

    /**
     * Example: "床前，明月。" gives ["床前，", "明月。"]. A closing quote stays with the segment before it,
     * unpunctuated trailing text becomes the last segment, and an empty string gives an empty
     * list.
     */
    private static List<String> splitSentence(String sentence) {
        List<String> segments = new LinkedList<>();
        int prevIndex = 0;
        for (int i = 0; i < sentence.length(); ++i) {
            if (isSplitPunct(sentence.charAt(i))) {
                while (i < sentence.length() - 1 && isClosingQuote(sentence.charAt(i + 1))) {
                    ++i;
                }
                segments.add(sentence.substring(prevIndex, i + 1));
                prevIndex = i + 1;
            }
        }
        if (prevIndex < sentence.length()) {
            segments.add(sentence.substring(prevIndex, sentence.length()));
        }
        return segments;
    }

    public static boolean isEndPunct(char ch) {
        return "。？！".indexOf(ch) != -1;
    }

    public static boolean isSplitPunct(char ch) {
        // Both ASCII and full-width marks are included, but the ASCII period is not.
        return ",:;?!，。：；？！".indexOf(ch) != -1;
    }

    public static boolean isClosingQuote(char ch) {
        return "”".indexOf(ch) != -1;
    }

    public static boolean isOpeningBracket(char c) {
        return new String(new char[]{'[', '(', '‘', '“', '［', '（', '【', '〔', '《', '{'}).indexOf(c) != -1;
    }

    public static boolean isSpacer(char c) {
        return new String(new char[]{'·', ' ', '\u3000', '﹑', '+', '-', '*', '/', '=', '~', '＋', '－', '—'}).indexOf(c) != -1;
    }

    public static boolean isTrailingPunct(char ch) {
        return new String(new char[]{',', '.', '\'', '"', '?', '：', ']', ')', ':', ';', '，', '。', '’', '”', '？', '］', '）', '！', '：', '；', '…', '．', '】', '、', '_', '\\', '〕', '》', '}'}).indexOf(ch) != -1;
    }

    public static boolean isAnyPunct(char ch) {
        // True when ch falls into any of the four classes.
        return isSplitPunct(ch) || !isSplitPunct(ch) && (isOpeningBracket(ch) || isSpacer(ch) || isTrailingPunct(ch));
    }

    /**
     * Measures each string at text_16 in sans serif against the screen width less two margin_15,
     * returning true at the first overflow; an empty list gives false.
     */
    public static boolean needsWrap(List<String> sentence) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(ViewUtils.getDimenPixels(DimenRes.text_16));
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));

        for (String str : sentence) {
            float strWidth = paint.measureText(str);
            if (strWidth > ScreenMetrics.screenWidth - 2 * ViewUtils.getDimenPixels(DimenRes.margin_15)) {
                return true;
            }
        }
        return false;
    }

    public static void startRecite(YtkActivity activity, int articleId) {
        // Without a working microphone a dialog is shown instead of the recite page.
        if(canRecordAudio()) {
            PoetryReciteActivity_.intentBuilder(activity).withArticleId(articleId).start();
        } else {
            activity.pageHelper.showDialog(AudioRecordErrorDialog.class, null);
        }
    }

    // probes the microphone by briefly starting a recording
    private static boolean canRecordAudio() {
        final int samplingRate = 16000;
        final int channels = AudioFormat.CHANNEL_IN_MONO;
        final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
        AudioRecord rec = null;
        boolean available = false;
        try {
            int recordBufSize = AudioRecord.getMinBufferSize(samplingRate, channels, audioEncoding);
            rec = new AudioRecord(MediaRecorder.AudioSource.MIC, samplingRate, channels, audioEncoding, recordBufSize);
            rec.startRecording();
            // Available only if the recorder actually reaches the recording state; any exception
            // leaves it false.
            available = rec.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
            rec.stop();
        } catch (Throwable exception) { }
        // Released outside the try, because the recorder may exist even when starting it threw.
        if(rec != null) {
            rec.release();
        }
        return available;
    }
}
