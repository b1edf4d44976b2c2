/*
 * Builds and launches the intent for the recited list activity, optionally with a title extra.
 * startForResult uses the first launcher it finds: a support fragment, then a framework fragment,
 * then an Activity context. Failing all three, it starts the activity with no result.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.zensazo.android.common.poetry.activity.PoetryRecitedListActivity_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class PoetryRecitedListIntentBuilder extends ActivityIntentBuilder<PoetryRecitedListIntentBuilder>
{
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PoetryRecitedListIntentBuilder(Context context)
    {
        super(context, PoetryRecitedListActivity_.class);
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
            // The overload taking an options bundle exists from API 16, so older devices drop the
            // options.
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
            // A context that is not an Activity cannot get a result back, so the request code is
            // unused on this path.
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

    /**
     * Stored under the key title; returns this builder for chaining.
     */
    public PoetryRecitedListIntentBuilder setTitle(String title)
    {
        return super.extra("title", title);
    }

}
