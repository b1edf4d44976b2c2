/*
 * Creates the view-binding subclass of the translation fragment and gives it the arguments the
 * builder has collected.
 */
package unnamed;

import org.androidannotations.api.builder.FragmentBuilder;

public final class ArticleTranslationFragmentBuilder extends FragmentBuilder
{
    @Override
    public final Object build()
    {
        return create();
    }

    public final ArticleTranslationFragment create()
    {
        ArticleTranslationFragmentViews fragment = new ArticleTranslationFragmentViews();
        fragment.setArguments(args);
        return fragment;
    }
}
