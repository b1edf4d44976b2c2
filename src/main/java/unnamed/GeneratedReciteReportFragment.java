/*
 * Fills in ReciteReportFragment's argument and view fields as the fragment lifecycle advances.
 * onCreate copies the article, report, avatarId and username arguments into fields while this
 * instance's OnViewChangedNotifier is the current one. onCreateView keeps the root view, and
 * onViewCreated fires the notifier, whose callback onViewChanged looks up each view by id through
 * internalFindViewById and then calls reload. onDestroyView drops the root and all twelve view
 * references, so those fields hold views only between onViewCreated and onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.asyncimage.AsyncRoundImageView;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.Report;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class GeneratedReciteReportFragment extends ReciteReportFragment implements HasViews, OnViewChangedListener
{
    /**
     * Root returned by onCreateView; the base for every id lookup, and null before onCreateView
     * and after onDestroyView.
     */
    private View rootView;
    /**
     * Per-instance notifier; onViewChanged is registered on it during onCreate and fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Returns a fresh builder whose create makes an instance of this class with the builder's
     * arguments.
     */
    public static ReciteReportFragmentBuilder builder() {
        return new ReciteReportFragmentBuilder();
    }

    /**
     * Answers the HasViews lookups made in onViewChanged; with no root view it returns null rather
     * than searching.
     */
    public <T extends View> T internalFindViewById(final int n) {
        if (this.rootView == null) {
            return null;
        }
        return (T) this.rootView.findViewById(n);
    }

    public void onCreate(final Bundle bundle) {
        // Makes this instance's notifier the current one and keeps the notifier it displaced,
        // which is put back at the end of onCreate.
        final OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        // Registers on the current notifier, which at this point is this.viewChangedNotifier, so
        // the notifyViewChanged call in onViewCreated reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        final Bundle arguments = this.getArguments();
        // A missing bundle or a missing key leaves that field as it was, which is null unless it
        // was set earlier.
        if (arguments != null) {
            if (arguments.containsKey("article")) {
                // Article and Report travel as Parceler wrappers; Parcels.unwrap returns the
                // wrapped object.
                this.article = ((Article)Parcels.unwrap(arguments.getParcelable("article")));
            }
            if (arguments.containsKey("report")) {
                this.report = ((Report)Parcels.unwrap(arguments.getParcelable("report")));
            }
            if (arguments.containsKey("avatarId")) {
                this.avatarId = arguments.getString("avatarId");
            }
            if (arguments.containsKey("username")) {
                this.username = arguments.getString("username");
            }
        }
        // The fields are assigned before the parent's onCreate runs, so it already sees them.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The parent may supply its own view; only when it returns null is the recite-report
        // layout inflated, unattached, since the fragment's host adds the returned view itself.
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(LayoutIds.poetry_fragment_recite_report, viewGroup, false);
        }
        return this.rootView;
    }

    /**
     * Clearing the references lets the destroyed view tree be collected while the fragment object
     * lives on.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.medalImage = null;
        this.scoreContainer = null;
        this.scoreLeftImage = null;
        this.scoreRightImage = null;
        this.fenLabel = null;
        this.avatarContainer = null;
        this.avatar = null;
        this.usernameText = null;
        this.titleText = null;
        this.dynastyText = null;
        this.authorText = null;
        this.contentContainer = null;
    }

    /**
     * Each lookup returns null if the id is absent or the root view is gone; reload runs only
     * after every field has been assigned.
     */
    public void onViewChanged(final HasViews hasViews) {
        this.medalImage = ((ImageView)hasViews.internalFindViewById(IdsResources.header_medal));
        this.scoreContainer = (LinearLayout)hasViews.internalFindViewById(IdsResources.score_container);
        this.scoreLeftImage = (ImageView)hasViews.internalFindViewById(IdsResources.score_left);
        this.scoreRightImage = (ImageView)hasViews.internalFindViewById(IdsResources.score_right);
        this.fenLabel = (TextView)hasViews.internalFindViewById(IdsResources.fen_label);
        this.avatarContainer = hasViews.internalFindViewById(IdsResources.avatar_container);
        this.avatar = (AsyncRoundImageView)hasViews.internalFindViewById(IdsResources.avatar);
        this.usernameText = (TextView)hasViews.internalFindViewById(IdsResources.username_text);
        this.titleText = (TextView)hasViews.internalFindViewById(IdsResources.title_text);
        this.dynastyText = (TextView)hasViews.internalFindViewById(IdsResources.dynasty_text);
        this.authorText = (TextView)hasViews.internalFindViewById(IdsResources.author_text);
        this.contentContainer = (LinearLayout)hasViews.internalFindViewById(IdsResources.container);
        this.reload();
    }

    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after the parent's onViewCreated and triggers onViewChanged with this instance as
        // the view source.
        this.viewChangedNotifier.notifyViewChanged(this);
    }
}
