/*
 * Abstract feedback settings whose getters all return placeholder values; buildFeedbackDetails
 * ignores its argument, and subclasses override what they need.
 */
package unnamed;

public abstract class FeedbackConfig {
    public  int getUserId() {
        return 0;
    }

    public  int getVersionCode() {
        return 0;
    }

    public String getCourseKey() {
        return "";
    }

    public String buildFeedbackDetails(String s) {
        return "";
    }

    public int getWindowBackgroundColorId() {
        return 0;
    }

    public String getStaffSignature() {
        return "";
    }
}
