/*
 * Shares one OSSClient across uploads; while it is null, upload first asks OSSApi for an STS token
 * for the bucket and key, then builds the client with 15-second timeouts, up to five concurrent
 * requests and two retries. Both paths end in uploadWithClient, which sends an asynchronous
 * PutObjectRequest for the local file. On every outcome the listener's onSuccess or onFailure runs
 * through the main-thread handler, and neither callback carries details.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zensazo.android.common.poetry.oss.OSSApi;
import com.zensazo.android.common.poetry.oss.OSSStsToken;

/**
 * Uploads a local file to OSS with the served SDK's client (a signed PUT). The first call fetches
 * an STS token and builds the client; later calls reuse that client. Listener callbacks are always
 * posted to the main thread.
 */
public final class OssUploader
{
    /**
     * Set only in the token success callback; once set it is reused for all later uploads and the
     * token is not fetched again.
     */
    OSSClient ossClient;

    /**
     * Bound to the main looper at construction, so Runnables posted from any thread run on the
     * main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public OssUploader()
    {
    }

    public final void upload(
            final Context context,
            @NonNull final String bucketName,
            @NonNull final String objectKey,
            @NonNull final String file,
            @NonNull final UploadListener listener)
    {
        if (ossClient == null)
        {
            // The token request is made with the same bucket and object key that are uploaded.
            OSSApi.buildGetOSSStsTokenCall(bucketName, objectKey).enqueue(null, new ApiCallback<OSSStsToken>() {
                @Override
                public final void onSuccess(@Nullable OSSStsToken token) {
                    //noinspection ConstantConditions
                    super.onSuccess(token);
                    ClientConfiguration config = new ClientConfiguration();
                    // Timeouts are in milliseconds, so 15000 is 15 seconds for connecting and for
                    // socket reads.
                    config.setConnectionTimeout(15000);
                    config.setSocketTimeout(15000);
                    config.setMaxConcurrentRequest(5);
                    config.setMaxErrorRetry(2);
                    // The endpoint and the three credential parts all come from the fetched token.
                    ossClient = new OSSClient(context, token.getEndPoint(),
                                        new OSSStsTokenCredentialProvider(
                                                token.getAccessId(),
                                                token.getAccessSecret(),
                                                token.getSecurityToken()),
                                              config);
                    // Runs only after ossClient has been assigned, which uploadWithClient needs.
                    uploadWithClient(bucketName, objectKey, file, listener);
                }

                @Override
                public final void onError(@Nullable final Throwable throwable) {
                    // After a failed token fetch no upload is attempted and ossClient stays null,
                    // so the next upload call tries the fetch again.
                    super.onError(throwable);
                    // 获取 Token 失败，操作失败
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            throwable.getMessage();
                            listener.onFailure();
                        }
                    });

                }
            });
        }
        else
        {
            uploadWithClient(bucketName, objectKey, file, listener);
        }
    }

    /**
     * Needs ossClient to be non-null; upload calls it only after that holds.
     */
    void uploadWithClient(
            @NonNull String bucketName,
            @NonNull String objectKey,
            @NonNull String file,
            @NonNull final UploadListener listener)
    {
        // file is a local path that the SDK reads as the upload body.
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, file);
        // The put runs asynchronously and returns at once; the outcome arrives in one of the two
        // callbacks below.
        ossClient.asyncPutObject(
                request,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>()
                {
                    @Override
                    public void onSuccess(PutObjectRequest putRequest, PutObjectResult result)
                    {
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                listener.onSuccess();
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest putRequest, ClientException clientException, ServiceException serviceException)
                    {
                        // A client exception covers local or network problems and is only printed;
                        // a service exception carries the server's raw message.
                        if (clientException != null)
                        {
                            clientException.printStackTrace();
                        }
                        final String message =
                                serviceException != null ? serviceException.getRawMessage() : "";
                        // 处理失败回调
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                listener.onFailure();
                            }
                        });
                    }
                });
    }
}
