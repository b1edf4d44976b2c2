/*
 * A sentence, its offset range in the article, and its comments.
 */
package unnamed;

import com.zensazo.android.common.poetry.data.Comment;

import java.util.ArrayList;
import java.util.List;

public final class TextSegment {
    public String text;
    public int startOffset, endOffset;
    List<Comment> comments = new ArrayList<>();
}
