package unnamed;

/**
 * Told by UserLogin how a login or trial registration ended.
 */
public interface LoginListener {
    void onSuccess();

    /**
     * Logged in, but the server has no profile for the user yet.
     */
    void onProfileRequired();
}
