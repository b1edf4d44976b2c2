package unnamed;

public abstract class FrogConfig
{
    public abstract boolean isEnabled();

    public abstract int getAppId();

    /**
     * Optional values for subclasses to override. Defaults: session 0, debug flag and platform
     * null.
     */
    public long getSessionId()
    {
        return 0;
    }

    public Boolean getDebugFlag()
    {
        return null;
    }

    public abstract String getHost();

    public Integer getPlatform()
    {
        return null;
    }
}
