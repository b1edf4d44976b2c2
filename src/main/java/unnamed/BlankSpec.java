package unnamed;

/**
 * A blank of an [input] tag: its number among the blanks of its kind, its index inside a kind-4
 * group, its size and its kind (0 fill, 1 option, 2 formula, 3 candidate group).
 */
public final class BlankSpec extends LayoutNode {
    public int index;
    public int blankIndex;
    public int length;
    public int type;

    public BlankSpec(int index, int blankIndex, int length, int type) {
        this.index = index;
        this.blankIndex = blankIndex;
        this.length = length;
        this.type = type;
    }
}
