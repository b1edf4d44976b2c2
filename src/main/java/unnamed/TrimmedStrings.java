/*
 * Holds three strings with surrounding whitespace trimmed. A null argument makes the constructor
 * throw NullPointerException.
 */
package unnamed;

public final class TrimmedStrings extends BaseItem {
    public String firstValue;
    public String secondValue;
    public String thirdValue;

    public TrimmedStrings(String str1, String str2, String str3) {
        this.firstValue = str1.trim();
        this.secondValue = str2.trim();
        this.thirdValue = str3.trim();
    }
}
