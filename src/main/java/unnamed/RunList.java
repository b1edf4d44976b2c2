/*
 * A node holding an ordered list of runs, which CompositeRun combines.
 */
package unnamed;

import java.util.List;

public final class RunList extends LayoutNode {
    public List<TextRun> runs;
}
