/*
 * Makes a GeneratedReciteReportFragment and hands it the builder's accumulated argument bundle;
 * build returns the same result as create.
 */
package unnamed;

import org.androidannotations.api.builder.FragmentBuilder;

public final class ReciteReportFragmentBuilder extends FragmentBuilder
{
    @Override
    public Object build() {
        return this.create();
    }

    public ReciteReportFragment create() {
        final GeneratedReciteReportFragment generatedReciteReportFragment = new GeneratedReciteReportFragment();
        generatedReciteReportFragment.setArguments(this.args);
        return generatedReciteReportFragment;
    }
}
