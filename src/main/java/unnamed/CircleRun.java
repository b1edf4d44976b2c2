package unnamed;

/**
 * A run whose characters are drawn with emphasis dots below them.
 */
public final class CircleRun extends TextRun {
}
