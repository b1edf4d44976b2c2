/*
 * Builds the intent for PoetryDetailOriginActivity_ with one article id and launches it through
 * whichever fragment or activity is available.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.zensazo.android.common.poetry.activity.PoetryDetailOriginActivity_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class DetailOriginActivityBuilder extends ActivityIntentBuilder<DetailOriginActivityBuilder> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public DetailOriginActivityBuilder(Context context) {
        super(context, PoetryDetailOriginActivity_.class);
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        if (this.supportFragment_ != null) {
            this.supportFragment_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            }
        } else if (this.context instanceof Activity) {
            // ActivityCompat forwards lastOptions only on platforms that support them, so this
            // branch needs no version check of its own.
            ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
        } else if (Build.VERSION.SDK_INT >= 16) {
            // requestCode is dropped here: a context that is not an Activity gets a plain start
            // and receives no result.
            this.context.startActivity(this.intent, this.lastOptions);
        } else {
            this.context.startActivity(this.intent);
        }
        return new PostActivityStarter(this.context);
    }

    public final DetailOriginActivityBuilder withArticleId(int articleId) {
        // Stored as a primitive int extra under articleId, the same key ReciteActivityBuilder
        // uses.
        return super.extra("articleId", articleId);
    }
}
