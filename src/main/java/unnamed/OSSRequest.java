/*
 * Holds the parts of one OSS request: target bucket and key, HTTP method and URI, query parameters
 * and headers, flags for CRC checking, signing and legacy auth, and the body as a byte array or a
 * stream. Parameters keep insertion order, headers do not.
 */
package unnamed;

import com.alibaba.sdk.android.oss.common.HttpMethod;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OSSRequest
{
    public String objectKey;
    public String bucketName;
    public HttpMethod method;
    public URI uri;
    public Map<String, String> parameters;
    public Map<String, String> headers;
    public boolean crcEnabled = true;
    public boolean signRequest = true;
    public boolean useLegacyAuth = false;
    public OSSCredentialProvider retryPolicy;
    public String contentType;
    public long contentLength;
    public byte[] content;
    public InputStream inputStream;

    public OSSRequest()
    {
        headers = new HashMap<String, String>();
        // LinkedHashMap keeps parameters in the order they were put, unlike the HashMap used for
        // headers.
        parameters = new LinkedHashMap<String, String>();
    }
}
