/*
 * CommonDialog subclass that fixes its title and negative-button text; everything else comes from
 * the parent.
 */
package unnamed;

public class FeedbackDiscardDialog extends CommonDialog {

    @Override
    public final String getTitle() {
        return "辛苦写的反馈不提交？";
    }

    @Override
    public final String getNegativeText() {
        return "不提交";
    }
}
