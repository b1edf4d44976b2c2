/*
 * Holds what HomeActivity needs for one home tab: its index, container view and fragment class.
 * The fragment stays null until something assigns it.
 */
package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;

public final class HomeFragmentSlot {
    public ViewGroup container;
    public StatFragment fragment;
    public Class<? extends StatFragment> fragmentClass;
    public int index;
    final HomeActivity activity;

    public HomeFragmentSlot(HomeActivity homeActivity, int i, ViewGroup viewGroup, Class cls) {
        this.activity = homeActivity;
        this.index = i;
        this.container = viewGroup;
        this.fragmentClass = cls;
        this.fragment = null;
    }
}
