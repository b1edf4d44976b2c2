package unnamed;

/**
 * getUserId picks the preference row in MessagePreferences. MessageRouter opens no screen while
 * isEnabled returns false.
 */
public abstract class MessageConfig {
    private static final int DEFAULT_MSG_TYPE = 0;

    public abstract String getName();

    public int getUserId() {
        return DEFAULT_MSG_TYPE;
    }

    public boolean isEnabled() {
        return true;
    }
}
