/*
 * A text run whose target becomes a LinkBlock's url during layout.
 */
package unnamed;

public final  class LinkRun extends TextRun {
    public String target;
}
