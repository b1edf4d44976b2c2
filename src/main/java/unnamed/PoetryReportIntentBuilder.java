/*
 * Builds and launches the intent for the report activity with its extras. These are the article
 * and report wrapped with Parceler, plus an audio key, report id, avatar id, user name and a
 * hide-share flag. startForResult tries a support fragment, then a framework fragment, then an
 * Activity context, and otherwise starts the activity with no result.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.zensazo.android.common.poetry.activity.PoetryReportActivity_;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.Report;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.parceler.Parcels;

public final class PoetryReportIntentBuilder extends ActivityIntentBuilder<PoetryReportIntentBuilder>
{
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PoetryReportIntentBuilder(Context context)
    {
        super(context, PoetryReportActivity_.class);
    }


    @Override
    public PostActivityStarter startForResult(int requestCode)
    {
        if (supportFragment != null)
        {
            supportFragment.startActivityForResult(intent, requestCode);
        }
        else if (fragment != null)
        {
            // Options are passed only on API 16 and later, where the fragment overload that takes
            // them exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            }
            else
            {
                fragment.startActivityForResult(intent, requestCode);
            }
        }
        else if (context instanceof Activity)
        {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        }
        else
        {
            // A plain context gets no result back, so the request code goes unused here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                context.startActivity(intent, lastOptions);
            }
            else
            {
                context.startActivity(intent);
            }
        }
        return new PostActivityStarter(context);
    }

    public PoetryReportIntentBuilder setArticle(Article article)
    {
        // Parcels.wrap turns the article into a Parcelable so it can go in the intent; the
        // receiving side must unwrap it the same way.
        return super.extra("article", Parcels.wrap(article));
    }

    public PoetryReportIntentBuilder setReport(Report report)
    {
        return super.extra("report", Parcels.wrap(report));
    }

    public PoetryReportIntentBuilder setAudioKey(String audioKey)
    {
        return super.extra("audioKey", audioKey);
    }

    public PoetryReportIntentBuilder setReportId(int reportId)
    {
        // Stored as an int extra under reportId.
        return super.extra("reportId", reportId);
    }

    public PoetryReportIntentBuilder setAvatarId(String avatarId)
    {
        return super.extra("avatarId", avatarId);
    }

    public PoetryReportIntentBuilder setUsername(String username)
    {
        return super.extra("username", username);
    }

    public PoetryReportIntentBuilder setHideShare()
    {
        // Always stores true; this builder has no way to store false.
        return super.extra("hideShare", true);
    }

}
