/*
 * Contract for a request that runs synchronously and returns its outcome wrapped in an ApiResult.
 */
package unnamed;

public interface ApiCall<Result> {
    ApiResult<Result> execute();
}
