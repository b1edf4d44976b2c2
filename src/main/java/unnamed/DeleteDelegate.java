/*
 * Receives the id of a comment to delete; CommentItemView's delete link calls it.
 */
package unnamed;

public interface DeleteDelegate {

    void deleteComment(long commentId);
}
