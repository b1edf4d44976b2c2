/*
 * Builds and starts the intent for PoetryArticleSearchActivity_. forSelectArticle is the only
 * extra it adds, and a chain of calls ends in startForResult.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.zensazo.android.common.poetry.activity.PoetryArticleSearchActivity_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class ArticleSearchActivityBuilder extends ActivityIntentBuilder<ArticleSearchActivityBuilder> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public ArticleSearchActivityBuilder(Context context) {
        super(context, PoetryArticleSearchActivity_.class);
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        if (this.supportFragment_ != null) {
            this.supportFragment_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            // The platform Fragment overload that takes an options bundle exists only from API 16,
            // so older devices use the two-argument call and lose lastOptions.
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
        // Returned whichever branch ran, bound to the builder's context so the caller can chain
        // further calls.
        return new PostActivityStarter(this.context);
    }

    public final ArticleSearchActivityBuilder forSelectArticle() {
        // Stores true under key forSelectArticle. Not calling it leaves the extra absent rather
        // than false, so the reader needs its own default.
        return super.extra("forSelectArticle", true);
    }
}
