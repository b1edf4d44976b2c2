/*
 * Assembles the logging client from storage, uploader and upload policy, filling each unset part
 * with a default: an SQLite store, an HTTP uploader to the default endpoint and a time-window
 * policy. The storage has no setter here, so the default store is always used.
 */
package unnamed;

import android.content.Context;

/**生成FrogClient的建造器。**/

public final class FrogClientBuilder
{
    private FrogStore storage;
    public FrogUploader sender;
    public UploadPolicy listener;

    public final FrogItemLogger build(Context context)
    {
        if (this.storage == null)
        {
            this.storage = new SqliteFrogStore(context);
        }
        if (this.sender == null)
        {
            this.sender = new HttpFrogUploader("http://stats.example/statV2");
        }
        if (this.listener == null)
        {
            this.listener = new TimeWindowUploadPolicy();
        }
        return new AsyncFrogLogger(this.storage, this.sender, this.listener);
    }
}
