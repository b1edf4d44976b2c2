package unnamed;

/**
 * A request whose url and responses go through the app's network handler.
 */
public abstract class BaseRequest<Result> extends RequestHandler<Result> {

    @Override
    protected String resolveUrl(String path) {
        BaseNetworkHandler handler = BaseNetworkHandler.instance;
        return handler == null ? path : handler.appendSignToUrl(this, path);
    }

    @Override
    protected void onResponse(HttpResponse response, Result result) {
        if (BaseNetworkHandler.instance != null) {
            BaseNetworkHandler.instance.onResponseReceived(this, response, result);
        }
    }
}
