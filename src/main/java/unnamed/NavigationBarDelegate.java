package unnamed;

/**
 * Delegate of a TitleBar with a back hook. The bar itself calls Activity.onBackPressed() after
 * onCancel, so onCancel does nothing more; onBackClick is what the activity does on back, which
 * its onBackPressed already runs.
 */
public abstract class NavigationBarDelegate implements TitleBarListener {
    @Override
    public void onCancel() {
    }

    public abstract void onBackClick();
}
