/*
 * Binds the translation fragment's views by id once its view exists, then calls reload. onCreate
 * registers this fragment on its own notifier, and onViewCreated fires that notifier.
 * onViewChanged then looks up each view and calls reload, and onDestroyView clears the references
 * again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.ubb.view.UbbScrollView;
import com.zensazo.android.common.ubb.view.UbbView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleTranslationFragmentViews extends ArticleTranslationFragment
        implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Makes this fragment's notifier the current one for a moment, so the registration below
        // lands on it, and puts the previous notifier back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id)
    {
        // Lookups made before the view is created, or after it is destroyed, return null.
        if (this.rootView == null)
            return null;
        return (T) this.rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
    {
        this.rootView = super.onCreateView(inflater, group, bundle);
        // If the superclass gave no view, the article detail layout is inflated without attaching
        // it to the parent.
        if (this.rootView == null)
            this.rootView = inflater.inflate(R.layout.poetry_fragment_detail_article, group, false);
        return this.rootView;
    }

    @Override
    public final void onDestroyView()
    {
        // super runs first because the base class reads the scroll offset from scrollView before
        // it is cleared here.
        super.onDestroyView();
        this.rootView = null;
        this.scrollView = null;
        this.container = null;
        this.titleView = null;
        this.authorView = null;
        this.reciteImage = null;
        this.emptyContainer = null;
        this.emptyImage = null;
        this.emptyText = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        this.notifier.notifyViewChanged(this);
    }

    public static ArticleTranslationFragmentBuilder builder()
    {
        return new ArticleTranslationFragmentBuilder();
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        this.scrollView = ((UbbScrollView) hasViews.internalFindViewById(R.id.scroll_view));
        this.container = ((LinearLayout) hasViews.internalFindViewById(R.id.container));
        this.titleView = ((UbbView) hasViews.internalFindViewById(R.id.title_view));
        this.authorView = ((UbbView) hasViews.internalFindViewById(R.id.author_view));
        this.reciteImage = ((ImageView) hasViews.internalFindViewById(R.id.recite_image));
        this.emptyContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.empty_container));
        this.emptyImage = ((ImageView) hasViews.internalFindViewById(R.id.empty_image));
        this.emptyText = ((TextView) hasViews.internalFindViewById(R.id.empty_text));
        // reload runs only after every field above is assigned, since it uses the scroll, title
        // and author views.
        reload();
    }

}
