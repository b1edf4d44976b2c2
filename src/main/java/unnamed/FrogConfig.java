package unnamed;

public abstract class FrogConfig
{
    public abstract boolean isEnabled();

    public abstract int getProductId();

    /**
     * Optional values for subclasses to override. Defaults: server time offset 0, trial and user id
     * null.
     */
    public long getServerTimeOffset()
    {
        return 0;
    }

    public Boolean getTrial()
    {
        return null;
    }

    public abstract String getVendor();

    public Integer getUserId()
    {
        return null;
    }
}
