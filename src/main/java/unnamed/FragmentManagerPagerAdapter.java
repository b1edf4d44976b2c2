/*
 * FragmentPagerAdapter base that also keeps a private reference to the FragmentManager passed to
 * its constructor.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 保存传入 FragmentManager 的 FragmentPagerAdapter.
 */
public abstract class FragmentManagerPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;

    public FragmentManagerPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

}
