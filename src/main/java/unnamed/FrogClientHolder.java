/*
 * Lazily builds and caches one logging client, chosen by the config's enabled flag. setConfig must
 * be called before the first getClient, which reads the config without a null check. Once built,
 * the client is reused and later config changes do not rebuild it.
 */
package unnamed;

public class FrogClientHolder
{
    private static volatile FrogClientHolder instance;
    private FrogItemLogger client = null;
    public FrogConfig config;
    public FrogHeader listener;

    public static FrogClientHolder getInstance()
    {
        if (instance == null)
        {
            synchronized (FrogClientHolder.class)
            {
                if (instance == null)
                {
                    instance = new FrogClientHolder();
                }
            }
        }
        return instance;
    }

    public static void setConfig(FrogConfig config)
    {
        getInstance().config = config;
    }

    public final FrogItemLogger getClient()
    {
        if (this.client == null)
        {
            // When enabled, entries go to a different endpoint and FrogListener uploads each entry
            // on its own; otherwise the builder's default time-window policy applies.
            if (config.isEnabled())
            {
                FrogClientBuilder builder = new FrogClientBuilder();
                builder.sender = new HttpFrogUploader("http://stats-dev.example/statV2");
                builder.listener = new FrogListener(this);
                client = builder.build(AppUtils.getAppContext());
            }
            else
            {
                FrogClientBuilder builder2 = new FrogClientBuilder();
                builder2.sender = new HttpFrogUploader("http://stats.example/statV2");
                this.client = builder2.build(AppUtils.getAppContext());
            }
        }
        return this.client;
    }
}
