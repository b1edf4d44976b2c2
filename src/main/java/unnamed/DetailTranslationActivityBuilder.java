/*
 * Builds the intent for PoetryDetailTranslationActivity_ carrying a whole Article rather than an
 * id, then launches it through the first available launcher.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.zensazo.android.common.poetry.activity.PoetryDetailTranslationActivity_;
import com.zensazo.android.common.poetry.data.Article;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.parceler.Parcels;

public final class DetailTranslationActivityBuilder extends ActivityIntentBuilder<DetailTranslationActivityBuilder> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public DetailTranslationActivityBuilder(Context context) {
        super(context, PoetryDetailTranslationActivity_.class);
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        if (this.supportFragment_ != null) {
            // The support fragment path passes no options bundle, unlike the platform fragment and
            // Activity paths below.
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
        // Returned no matter which branch launched, bound to the builder's context.
        return new PostActivityStarter(this.context);
    }

    public final DetailTranslationActivityBuilder withArticle(Article article) {
        // Parcels.wrap turns the Article into a Parcelable for the intent; the receiver reads key
        // article and has to call Parcels.unwrap to get the object back.
        return super.extra("article", Parcels.wrap(article));
    }
}
