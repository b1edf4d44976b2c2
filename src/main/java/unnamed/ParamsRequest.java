/*
 * GET request whose query string is built once from the params in the constructor; the full URL,
 * e.g. "/list" with a=1 giving "/list?a=1", becomes ApiRequest's path.
 */
package unnamed;

/**
 * GET请求,需要构建参数请求
 */
public final class ParamsRequest<Result> extends ApiRequest<Result> {

    public ParamsRequest(String path, RequestParams options, RequestHandler<Result> execute) {
        super(HttpUtils.buildUrl(path, options), options, execute);
    }

    @Override
    protected final HttpRequest createHttpRequest() {
        return new GetRequest(getUrl());
    }

}
