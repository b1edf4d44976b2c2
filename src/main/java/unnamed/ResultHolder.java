package unnamed;

/**
 * Holds result or exception for synchronous methods.
 */
public final class ResultHolder<R> {
    /**
     * Filled by RetrofitApiCall during executeForResult. Both fields stay null if nothing was delivered.
     */
    public R result;
    public Throwable error;
}
