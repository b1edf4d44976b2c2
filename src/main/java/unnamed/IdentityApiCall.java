/*
 * API call whose result is the response body itself, unchanged, including null when there is no
 * body.
 */
package unnamed;

import android.support.annotation.Nullable;

import retrofit2.Call;

public final class IdentityApiCall<T> extends RetrofitApiCall<T, T> {
    public IdentityApiCall(Call<T> call) {
        super(call);
    }

    @Override
    protected final T convert(@Nullable T body) {
        return body;
    }
}
