/*
 * Builds the intent that opens PoetryListActivity_ with a title and a list of article ids as
 * extras, then starts it. Each with-method adds one extra and returns the same builder so calls
 * chain, and startForResult then picks which object launches the intent.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.zensazo.android.common.poetry.activity.PoetryListActivity_;

import java.util.List;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.parceler.Parcels;

public final class ArticleListActivityBuilder extends ActivityIntentBuilder<ArticleListActivityBuilder> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public ArticleListActivityBuilder(Context context) {
        super(context, PoetryListActivity_.class);
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        // Launchers are tried in a fixed order: support fragment, then platform fragment, then an
        // Activity context. A context that is not an Activity falls back to startActivity, which
        // drops requestCode, so no result comes back.
        if (this.supportFragment_ != null) {
            this.supportFragment_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            }
        } else if (this.context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
        } else if (Build.VERSION.SDK_INT >= 16) {
            this.context.startActivity(this.intent, this.lastOptions);
        } else {
            this.context.startActivity(this.intent);
        }
        return new PostActivityStarter(this.context);
    }

    public final ArticleListActivityBuilder withTitle(String title) {
        return super.extra("title", title);
    }

    public final ArticleListActivityBuilder withArticleIds(List<Integer> articleIds) {
        // Parcels.wrap turns the list into a Parcelable so it fits in the intent; the started
        // activity has to read key articleIds and unwrap it.
        return super.extra("articleIds", Parcels.wrap(articleIds));
    }
}
