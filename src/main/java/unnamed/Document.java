package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What HtmlBuilder builds: the paragraphs in document order.
 */
public final class Document {
    public List<TextLayout> layouts = new ArrayList<>();
}
