/*
 * One-method callback telling its implementer that the content was clicked.
 */
package unnamed;

public interface ContentListener {
    void onContentClick();
}
