/*
 * Makes a GeneratedSearchFragment carrying the builder's argument bundle; build and create return
 * the same thing.
 */
package unnamed;

import org.androidannotations.api.builder.FragmentBuilder;

public final class SearchFragmentBuilder extends FragmentBuilder
{
    @Override
    public Object build() {
        return this.create();
    }

    public SearchFragment create() {
        final GeneratedSearchFragment generatedSearchFragment = new GeneratedSearchFragment();
        generatedSearchFragment.setArguments(this.args);
        return generatedSearchFragment;
    }
}
