/*
 * Callbacks a parser fires for document start and end, for open and close tags, and for runs of
 * text.
 */
package unnamed;

public interface ContentHandler {
    void onDocumentStart();

    void onCloseTag(int tag);

    void onOpenTag(String name, int tag, String attributes);

    void onText(char[] chars, int start, int length);

    void onDocumentEnd();
}
