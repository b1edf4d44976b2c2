/*
 * Disposable that cancels a pending OkHttp call; dispose reports success whether or not the call
 * had already finished.
 */
package unnamed;

import okhttp3.Call;

final class CallCancelable
        implements Disposable
{
    private final Call call;

    CallCancelable(Call call)
    {
        this.call = call;
    }

    @Override
    public final boolean dispose()
    {
        this.call.cancel();
        return true;
    }
}
