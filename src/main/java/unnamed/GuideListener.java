/*
 * Callback told the index of the guide item that was tapped.
 */
package unnamed;

public interface GuideListener {

    void onGuideClick(int index);
}
