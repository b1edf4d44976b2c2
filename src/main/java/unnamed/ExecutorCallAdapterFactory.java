/*
 * Claims only service methods declared to return Call. For those it reports the type argument as
 * the response type used for body conversion, and it hands every adapted call to ExecutorCall
 * together with AppUtils.mainExecutor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

// Wraps calls so that callbacks are delivered on the main executor.
final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    final Executor callbackExecutor;

    ExecutorCallAdapterFactory() {
        callbackExecutor = AppUtils.mainExecutor;
    }

    @Override
    public final CallAdapter<Call<?>> get(final Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try the other adapter factories for return types that are
        // not Call.
        if (getRawType(returnType) != Call.class) {
            return null;
        }

        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // For Call<? extends Foo> this yields Foo, which is the type the converter parses the body
        // into.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);

        return new CallAdapter() {
            @Override
            public final Object adapt(Call call) {
                return new ExecutorCall<>(callbackExecutor, call);
            }

            @Override
            public final Type responseType() {
                return responseType;
            }
        };
    }
}
