/*
 * Adds a fixed title and description to ReciteContinueDialog's buttons and colours;
 * ReciteDialogSwitcher ranks it at index 3.
 */
package unnamed;

public class ReciteTimeoutDialog extends ReciteContinueDialog {
    @Override
    protected final String getTitle() {
        return "\u6e29\u99a8\u63d0\u793a";
    }

    @Override
    protected final String getDesc() {
        return "\u68c0\u6d4b\u5230\u4f60\u7684\u80cc\u8bf5\u65f6\u95f4\u8fc7\u957f\uff0c\u662f\u5426\u7ee7\u7eed\uff1f";
    }
}
