/*
 * Callback that UrlRouter.match invokes; canHandle returns false unless a subclass overrides it.
 */
package unnamed;

import java.util.Map;

public abstract class UrlHandler<T> {
    public abstract boolean handle(String route, Map<String, String> params, T context);

    public boolean canHandle() {
        return false;
    }
}
