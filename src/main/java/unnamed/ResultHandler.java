package unnamed;

/**
 * A BaseApi that keeps its result: getResult answers from the store (null: fetch), handleResult
 * stores what was fetched.
 */
public interface ResultHandler {
    Object getResult();

    void handleResult(Object result);
}
