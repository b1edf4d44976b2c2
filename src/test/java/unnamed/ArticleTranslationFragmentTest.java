/*
 * Drives the poem translation screen under Robolectric and checks what its UbbView widgets lay
 * out. Each test reaches the translation page the way a user does: it opens a poem's origin
 * screen, taps the right button of its title bar, and builds the translation activity from the
 * intent that tap started. The rendered helper turns every laid-out paragraph back into a short
 * markup string, so the assertions compare text, centring and links instead of view internals.
 * tapLink draws a paragraph so its link areas are placed, then sends a touch to one of them. setUp
 * starts the StandInServer and holds every test until the poem sync has delivered article 5.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.poetry.activity.PoetryDetailOriginActivity_;
import com.zensazo.android.common.poetry.activity.PoetryDetailTranslationActivity_;
import com.zensazo.android.common.ubb.popup.UbbPopupHandlerPool;
import com.zensazo.android.common.ubb.popup.UbbTextHandler;
import com.zensazo.android.common.ubb.view.UbbView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ArticleTranslationFragmentTest {
    /**
     * The author introduction appears twice in the checks: inside the author link's url, and as
     * the popup text shown when that link is tapped.
     */
    private static final String INTRODUCTION = "李白（701—762），字太白，号青莲居士，唐代诗人，后人称为“诗仙”。";

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        AppTestSupport.prepare();
        // the seed, then the sync of the poem list (poem 5 is only on the server)
        PoetryHelper.initData();
        // waitFor polls the condition and returns whether it came true, so asserting its result
        // makes a sync that never lands fail here instead of in a later check against a
        // half-loaded repository.
        assertTrue(AppTestSupport.waitFor(() -> PoetryRepository.getInstance().getArticle(5) != null));
    }

    @Test
    public void rendersTitleAuthorLinkAndEachSentenceWithItsNotesThenItsTranslationAndATapShowsTheNote() {
        // Poem 1 has two translated ranges, which gives the six container children counted below.
        ActivityController<PoetryDetailTranslationActivity_> controller = openTranslation(1);
        PoetryDetailTranslationActivity_ page = controller.get();
        UbbView title = (UbbView) page.findViewById(R.id.title_view);
        UbbView author = (UbbView) page.findViewById(R.id.author_view);
        ViewGroup container = (ViewGroup) page.findViewById(R.id.container);

        // The title is a single centred paragraph with no links, hence the one string with a
        // leading "^".
        assertEquals(Arrays.asList("^静夜思"), rendered(title));
        // The author link's url comes from the same builder as the note links, with "author" as
        // its kind and the introduction as its payload, so the expected string is built with
        // buildUrl instead of being written out.
        String authorLink = ArticleInfoUbbRegistry.buildUrl("author", INTRODUCTION);
        assertEquals(Arrays.asList("^唐 | [李白](" + authorLink + ")"), rendered(author));
        // title, author, then a source sentence and its translation for each translated range
        assertEquals(6, container.getChildCount());
        // In a source sentence each annotated word becomes a link whose url carries the whole
        // note, so "疑" maps to a comment url holding "疑：好像，似乎。". Unannotated text stays plain.
        assertEquals(Arrays.asList("床前明月光，[疑](" + ArticleInfoUbbRegistry.buildUrl("comment", "疑：好像，似乎。")
                + ")是地上霜。"), rendered((UbbView) container.getChildAt(2)));
        assertEquals(Arrays.asList("明亮的月光洒在床前，好像地上铺了一层白霜。"), rendered((UbbView) container.getChildAt(3)));
        assertEquals(Arrays.asList("[举头](" + ArticleInfoUbbRegistry.buildUrl("comment", "举头：抬头。") + ")望明月，低头思[故乡]("
                + ArticleInfoUbbRegistry.buildUrl("comment", "故乡：家乡。") + ")。"), rendered((UbbView) container.getChildAt(4)));
        assertEquals(Arrays.asList("抬起头来望着天上的明月，又低下头来思念远方的故乡。"), rendered((UbbView) container.getChildAt(5)));

        UbbTextHandler popup = UbbPopupHandlerPool.getTextHandler(page);
        // Link area 1 of child 4 is its second link, "故乡" after "举头", so the popup must show that
        // word's note.
        tapLink((UbbView) container.getChildAt(4), 1);
        assertEquals(UbbTextHandler.TextHandlerState.SHOW, popup.state);
        assertEquals("故乡：家乡。", ((TextView) popup.getContentLayout().getChildAt(0)).getText().toString());
        // A non-null parent on rootView shows that the popup is attached to the view tree and not
        // merely in the SHOW state.
        assertNotNull(popup.rootView.getParent());
        // The popup handler taken from the pool for this page is reused for the author link, and
        // its content changes to the introduction.
        tapLink(author, 0);
        assertEquals(UbbTextHandler.TextHandlerState.SHOW, popup.state);
        assertEquals(INTRODUCTION, ((TextView) popup.getContentLayout().getChildAt(0)).getText().toString());

        // leaving the page takes the popup away
        controller.pause().stop().destroy();
        // Destroying the activity must detach the popup, which would otherwise stay attached to a
        // page that no longer exists.
        assertNull(popup.rootView.getParent());
    }

    @Test
    public void namedEntitiesOfATranslationShowAsTheirCharacters() {
        ViewGroup container = (ViewGroup) openTranslation(2).get().findViewById(R.id.container);
        // Child 5 of poem 2 is its second translation sentence, and the named entities in the poem
        // data must arrive decoded as the quotes, dash, middle dot and ellipsis shown here.
        assertEquals(Arrays.asList("想起昨夜“风雨”交加的声音——不知道打落了多少花朵·…"),
                rendered((UbbView) container.getChildAt(5)));
        // a capital letter, a character beyond 16 bits, an ampersand before plain text, a stray closing tag
        UbbView sentence = (UbbView) container.getChildAt(5);
        // New markup set straight on the view checks the entity decoding without changing the poem
        // data.
        sentence.setUbbText("[p]&Eacute;t&eacute; &#128512; R&amp;&D [/x][/p]");
        AppTestSupport.idle();
        // Traced from the input: "&Eacute;" and "&eacute;" become É and é, "&#128512;" becomes one
        // code point above 0xFFFF written as a surrogate pair, "&amp;" becomes "&" while the bare
        // "&D" after it stays as typed, the unmatched "[/x]" is kept as literal text, and the [p]
        // tags leave no trace.
        assertEquals(Arrays.asList("Été \uD83D\uDE00 R&&D [/x]"), rendered(sentence));
    }

    @Test
    public void aPoemWithoutTranslationsShowsTheEmptyImageAndText() {
        PoetryDetailTranslationActivity_ page = openTranslation(3).get();

        // Poem 3 has no translations, so the page shows the empty state and hides the scroll view
        // that would hold the sentences.
        assertTrue(page.findViewById(R.id.empty_text).isShown());
        assertEquals(View.GONE, page.findViewById(R.id.scroll_view).getVisibility());
        assertNotNull(page.findViewById(R.id.empty_image).getBackground());
        assertEquals("暂无译文", ((TextView) page.findViewById(R.id.empty_text)).getText().toString());
    }

    /** The original text of the poem, then the translation through its bar button, as the user goes. */
    private static ActivityController<PoetryDetailTranslationActivity_> openTranslation(int poemId) {
        // The origin activity is built from the intent its own generated builder makes, so the
        // article id travels in the same extra the app uses.
        PoetryDetailOriginActivity_ origin = Robolectric.buildActivity(PoetryDetailOriginActivity_.class,
                PoetryDetailOriginActivity_.builder(AppTestSupport.app()).withArticleId(poemId).get()).setup().get();
        // Idling lets the origin page finish its pending work before its title bar button is
        // tapped.
        AppTestSupport.idle();
        ((com.zensazo.android.common.navibar.BackBar) origin.findViewById(R.id.title_bar)).getRightView().performClick();
        // nextStarted hands out the started intents one by one in order, so the loop skips any
        // other activity launched on the way until it reaches the translation page.
        Intent next = AppTestSupport.nextStarted();
        while (!PoetryDetailTranslationActivity_.class.getName().equals(next.getComponent().getClassName())) {
            next = AppTestSupport.nextStarted();
        }
        ActivityController<PoetryDetailTranslationActivity_> controller =
                Robolectric.buildActivity(PoetryDetailTranslationActivity_.class, next).setup();
        AppTestSupport.idle();
        return controller;
    }

    /**
     * Each paragraph of the view as laid out: "^" when centred, linked runs as [text](url), and only runs drawn with
     * an underline may carry a link.
     */
    private static List<String> rendered(UbbView view) {
        List<String> paragraphs = new ArrayList<>();
        for (int p = 0; p < view.getPaperChildCount(); p++) {
            TextLayout layout = view.getParagraphView(p).getParagraph();
            // Alignment value 1 is written as a centred paragraph, marked with "^".
            StringBuilder sb = new StringBuilder(layout.alignment == 1 ? "^" : "");
            // open keeps the url of the link being written across nodes and lines, so a link split
            // over several nodes or wrapped onto the next line comes out as one bracketed run.
            String open = null;
            for (GroupNode line : layout.lines) {
                for (MeasuredNode node : line.children2) {
                    CharSpan span = ((TextBlock) node).getSegment();
                    String url = null;
                    boolean underlined = false;
                    // A node without children is plain text: no url and no underline.
                    for (LayoutNode child : node.getChildren() == null ? new ArrayList<LayoutNode>() : node.getChildren().nodes) {
                        if (child instanceof TextRenderable) {
                            // When a node holds more than one TextRenderable child, the last one's
                            // text wins as the url.
                            url = ((TextRenderable) child).text;
                        }
                        underlined |= child instanceof UnderlineBlock;
                    }
                    // A run carries a link exactly when it is drawn underlined, so a link without
                    // an underline, or an underline without a link, fails the test here.
                    assertEquals(url != null, underlined);
                    // The open link closes when the url changes, both to plain text and directly
                    // to another link.
                    if (open != null && !open.equals(url)) {
                        sb.append("](").append(open).append(")");
                    }
                    if (url != null && !url.equals(open)) {
                        sb.append("[");
                    }
                    open = url;
                    // The span is a window of a shared char array, so only the characters from
                    // start up to end are copied.
                    sb.append(span.chars, span.start, span.end - span.start);
                }
            }
            // A link still open at the end of the paragraph is closed here so its url is not lost.
            if (open != null) {
                sb.append("](").append(open).append(")");
            }
            paragraphs.add(sb.toString());
        }
        return paragraphs;
    }

    /** Draws the view's first paragraph (which places its link areas) and taps the middle of the n-th link area. */
    private static void tapLink(UbbView view, int n) {
        UbbParagraphView paragraph = view.getParagraphView(0);
        // Drawing onto an offscreen 720 by 400 bitmap is what fills clickableRegions; without it
        // the regions list may be empty and get(n) would fail.
        paragraph.draw(new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)));
        LayoutEntry area = paragraph.clickableRegions.get(n);
        // The touch goes to the centre of the area's bounds, e.g. an area at left 100 and width 40
        // is touched at x 120, away from its edges.
        float x = area.bound.left + area.bound.width / 2;
        float y = area.bound.top + area.bound.height / 2;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap and not a long press or a
        // drag.
        paragraph.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        paragraph.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the page handle the tap so that the popup state can be read straight away.
        AppTestSupport.idle();
    }
}
