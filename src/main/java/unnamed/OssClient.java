/*
 * Client for uploading objects to Alibaba Cloud OSS. The constructor turns the endpoint into a URI
 * and builds an HttpEngine and a task runner around it. upload copies the caller's request into an
 * OSSRequest and fills default Date, Content-Type, User-Agent and callback headers. It also sets
 * signing and auth flags from proxy and cname settings. It then submits an OssTask to the engine's
 * shared thread pool and returns at once with a holder for the future and the result handler.
 */
package unnamed;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

import com.alibaba.sdk.android.oss.common.HttpMethod;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * OSS客户端
 *
 */
public final class OssClient implements OssService {

    private BaseItem credentials;
    private HttpEngine httpClient;
    private URI endpoint;
    private RequestConfig config;
    private AsyncTaskRunner signer;

    /**
     * 初始化
     *
     * @param context 上下文
     * @param endpoint Endpoint很多种格式
     * @param credentials 鉴权信息
     * @param conf 配置信息
     */
    public OssClient(Context context, String endpoint, BaseItem credentials, RequestConfig conf) {

        try {
            String trim = endpoint.trim();
            String endpointWithScheme = trim.startsWith("http") ? trim : ("http://" + trim);
            this.endpoint = new URI(endpointWithScheme);
        } catch (URISyntaxException e) {
            // A malformed endpoint surfaces as an unchecked IllegalArgumentException, so callers
            // get no checked exception from the constructor.
            throw new IllegalArgumentException(
                    "Endpoint must be a string like 'http://oss-cn-****.aliyuncs.com'," +
                            "or your cname like 'http://image.cnamedomain.com'!");
        }
        this.credentials = credentials;
        this.config = conf;


        httpClient = new HttpEngine(context, this.endpoint, credentials, conf);
        this.signer = new AsyncTaskRunner(httpClient);
    }

    @Override
    public FutureHolder<OssResult> upload(UploadRequest request, UploadCallback<UploadRequest, OssResult> callback) {
        HttpEngine object = httpClient;

        OSSRequest ossRequest = new OSSRequest();
        ossRequest.crcEnabled = request.crcEnabled;
        // Every upload targets the engine's base URI with PUT; the bucket name and object key
        // select the object.
        ossRequest.uri = object.baseUri;
        ossRequest.method = HttpMethod.PUT;

        // set bucket name.
        ossRequest.bucketName = request.bucketName;

        // set object name.
        ossRequest.objectKey = request.objectKey;

        // set upload data and content type.
        if (request.content != null) {
            // content and contentType are copied only when set; otherwise the OSSRequest defaults
            // stay.
            ossRequest.content = request.content;
        }
        if (request.contentType != null) {
            ossRequest.contentType = request.contentType;
        }

        // set callback
        if (request.callback != null) {
            // Each callback header is added only when the request carries that value; the value is
            // first passed through OSSUtils.a.
            String value = OSSUtils.a(request.callback);
            ossRequest.headers.put("x-oss-callback", value);
        }
        if (request.callbackVars != null) {
            String value = OSSUtils.a(request.callbackVars);
            ossRequest.headers.put("x-oss-callback-var", value);
        }


        OSSUtils.a(ossRequest.headers, request.metadata);

        Map<String, String> map = ossRequest.headers;
        // A Date header already in the map wins; otherwise ServerClock's formatted time is used.
        if (map.get("Date") == null) {
            map.put("Date", ServerClock.formatServerTime());
        }
        // The method was set to PUT above, so this branch runs on every upload. Content-Type is
        // filled from OSSUtils.a over the content type and object key only when the map has none
        // yet.
        if (ossRequest.method == HttpMethod.POST || ossRequest.method == HttpMethod.PUT) {
            if (map.get("Content-Type") == null) {
                map.put("Content-Type", OSSUtils.a(ossRequest.contentType, ossRequest.objectKey));
            }
        }

        // This is true only when the engine has a context and no HTTP proxy host is set. The proxy
        // host comes from the http.proxyHost system property on API 14 and later, and from
        // android.net.Proxy before that.
        ossRequest.signRequest = object.context != null &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ?
                        System.getProperty("http.proxyHost") : Proxy.getHost(object.context)) == null;
        ossRequest.retryPolicy = object.observer;
        ossRequest.headers.put("User-Agent", Tags.getUserAgent());
        // Computed by OSSUtils.a from the endpoint host and a read-only view of the engine's cname
        // exclude list.
        ossRequest.useLegacyAuth = OSSUtils.a(object.baseUri.getHost(), Collections.unmodifiableList(object.options.cnameExcludeList));

        // ResultCache carries the caller's callback and the useCache flag, and the same object is
        // returned as the holder's handler.
        ResultCache<UploadRequest, OssResult> resultCache = new ResultCache<UploadRequest, OssResult>(object.httpClient, request);
        resultCache.callback = callback;
        resultCache.useCache = request.useCache;

        OssResponseParser responseParser = new OssResponseParser();
        OssTask task = new OssTask<OSSRequest, OssResult>(ossRequest, responseParser, resultCache, object.retryCount);

        // The task runs on the engine's static pool; callers wait on the returned future for the
        // result.
        Future<OssResult> future = HttpEngine.threadPool.submit(task);

        FutureHolder<OssResult> holder = new FutureHolder<OssResult>();
        holder.future = future;
        holder.handler = resultCache;

        return holder;
    }
}
