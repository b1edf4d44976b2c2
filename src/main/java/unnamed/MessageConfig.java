package unnamed;

/**
 * getType becomes the preference name in MessagePreferences. MessageRouter opens no screen while
 * isEnabled returns false.
 */
public abstract class MessageConfig {
    private static final int DEFAULT_MSG_TYPE = 0;

    public abstract String getName();

    public int getType() {
        return DEFAULT_MSG_TYPE;
    }

    public boolean isEnabled() {
        return true;
    }
}
