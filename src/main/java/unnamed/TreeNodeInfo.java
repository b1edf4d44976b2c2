/*
 * Immutable value for one tree node: its id, its depth level, and whether it has children, is
 * visible and is expanded. Only level is public; the other fields appear only in toString.
 */
package unnamed;

public final class TreeNodeInfo<T> {

    private final T id;
    public final int level;
    private final boolean withChildren;
    private final boolean visible;
    private final boolean expanded;

    public TreeNodeInfo(T id, int level, boolean withChildren, boolean visible, boolean expanded) {
        this.id = id;
        this.level = level;
        this.withChildren = withChildren;
        this.visible = visible;
        this.expanded = expanded;
    }

    @Override
    public final String toString() {
        return "TreeNodeInfo [id=" + id + ", level=" + level + ", withChildren=" + withChildren 
                + ", visible=" + visible + ", expanded=" + expanded + "]";
    }

}
