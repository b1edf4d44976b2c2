/*
 * Base for transport requests. Subclasses fill the OkHttp Request, and HttpClients.execute stores
 * the Call once sending starts so cancel can stop it.
 */
package unnamed;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.net.URI;

public abstract class HttpRequest {

    protected Request request;
    protected Call call;

    public HttpRequest() {}

    public final Request getRequest() {
        return request;
    }

    /**
     * Returns null when the URI cannot be produced; the IOException is logged.
     */
    public final URI getUri() {
        try {
            return request.uri();
        } catch (IOException e) {
            LogUtils.logException(this, "", e);
            return null;
        }
    }

    public final void setCall(Call call) {
        this.call = call;
    }

    /**
     * 关闭请求
     */
    public final void cancel() {
        // Before setCall has run, cancel does nothing.
        if (call != null) {
            call.cancel();
        }
    }
}
