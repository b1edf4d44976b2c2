/*
 * Builds three shared OkHttp clients once, at class load: one signs request URLs, one decodes
 * response bodies, and one does both. Each client starts from a fresh RetrofitClient builder, so
 * interceptors added for one client don't leak into another. Signing appends a sign query
 * parameter computed from the encoded path. Decoding Base64-encodes the raw body bytes, passes
 * them to Apetex.decode and swaps in the resulting text.
 */
package unnamed;

import java.io.IOException;

import com.vallenix.android.apetex.Apetex;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class SecureHttpClients {

    public static String httpsScheme;
    public static String wssScheme;
    public static OkHttpClient signClient;
    public static OkHttpClient decryptClient;
    public static OkHttpClient signAndDecryptClient;

    static {
        httpsScheme = "https://";
        wssScheme = "wss://";

        OkHttpClient.Builder builder = RetrofitClient.createBuilder();
        addSignInterceptor(builder);
        signClient = builder.build();

        builder = RetrofitClient.createBuilder();
        addDecryptInterceptor(builder);
        decryptClient = builder.build();

        builder = RetrofitClient.createBuilder();
        // Sign is added before decrypt, so decrypt forwards the signed request, and on the way
        // back the response reaches decrypt first.
        addSignInterceptor(builder);
        addDecryptInterceptor(builder);
        signAndDecryptClient = builder.build();
    }


    private static void addSignInterceptor(final OkHttpClient.Builder builder) {
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = request.url();
                // Only the encoded path is signed, so existing query parameters do not change the
                // signature; a blank result sends the request unchanged.
                String sign = RequestSigner.getInstance().sign(url.encodedPath(), false);
                if (StringUtils.isNotBlank(sign)) {
                    HttpUrl.Builder urlBuilder = url.newBuilder();
                    urlBuilder.addQueryParameter("sign", sign);
                    HttpUrl newUrl = urlBuilder.build();
                    if (newUrl != null) {
                        Request newReq = request.newBuilder().url(newUrl).build();
                        return chain.proceed(newReq);
                    }
                }
                return chain.proceed(request);
            }
        });
    }


    private static void addDecryptInterceptor(final OkHttpClient.Builder builder) {
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // Failed responses pass through untouched and keep their original body.
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    // bytes() reads and closes the body, so every path below must attach a new
                    // body built from these bytes or from the decoded text.
                    byte[] binaryData = responseBody.bytes();
                    try {
                        String text = Apetex.decode(Base64.encode(binaryData));
                        // Blank output counts as a failure and is logged.
                        if (StringUtils.isNotBlank(text)) {
                            ResponseBody result = ResponseBody.create(responseBody.contentType(), text);
                            return response.newBuilder().body(result).build();
                        } else {
                            LogUtils.logMessage("decrypt failed", "blank");
                        }
                    } catch (Throwable t) {
                        LogUtils.logException("decrypt failed", "", t);
                    }
                    // fall back to the raw bytes when decryption did not succeed
                    ResponseBody result = ResponseBody.create(responseBody.contentType(), binaryData);
                    response = response.newBuilder().body(result).build();
                }
                return response;
            }
        });
    }

}
