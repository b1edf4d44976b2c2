/*
 * Produces a signature for a request path from a token chosen by the flag, the server clock offset
 * in whole units, and the app context, through one lazily created shared instance.
 */
package unnamed;

import com.vallenix.android.solar.util.RequestEncoder;

public class RequestSigner {
    private static volatile RequestSigner instance;

    public static RequestSigner getInstance() {
        if (instance == null) {
            synchronized (RequestSigner.class) {
                if (instance == null) {
                    instance = new RequestSigner();
                }
            }
        }

        return instance;
    }

    private RequestSigner() {
    }

    public final String sign(String path, boolean isSignatureWithSecret) {
        // Integer division by 1000 truncates toward zero, so a delta of 2500 gives 2 and a delta
        // of -2500 gives -2.
        int offset =
            (int) (PersistentServerClock.getInstance().getDelta() / 1000L);
        String salt = ProviderRegistry.getInstance().provider.getToken(isSignatureWithSecret);
        String signature = RequestEncoder.encode(AppUtils.getAppContext(), path, salt, offset);

        String.format("path: %s, salt: %s, offset: %d, sign: %s", path, salt, offset, signature);
        LogUtils.buildTag(this);
        return signature;
    }
}
