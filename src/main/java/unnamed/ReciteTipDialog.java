/*
 * Adds a fixed title and a two-line description, split by \n, to ReciteContinueDialog; it is the
 * last of ReciteDialogSwitcher's dialogs, at index 4.
 */
package unnamed;

public class ReciteTipDialog extends ReciteContinueDialog {
    @Override
    protected final String getTitle() {
        return "\u5c0f\u8d34\u58eb";
    }

    @Override
    protected final String getDesc() {
        return "\u8d34\u58eb1\uff1a\u5c1d\u8bd5\u51cf\u5c11\u566a\u97f3\uff0c\u5bf9\u7740\u624b\u673a\u5927\u58f0\u80cc\n\u8d34\u58eb2\uff1a\u5fd8\u8bb0\u80cc\u8bf5\u5185\u5bb9\uff0c\u70b9\u51fb\u201c\u63d0\u793a\u201d\u67e5\u770b";
    }
}
