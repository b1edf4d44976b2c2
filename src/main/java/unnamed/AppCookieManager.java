/*
 * Cookie manager using the configured cookie store and DomainCookiePolicy; HostManager.init must
 * have run first.
 */
package unnamed;

import java.net.CookieManager;

final class AppCookieManager extends CookieManager {
    public AppCookieManager() {
        super(HostManager.getInstance().config.getCookieStore(), new DomainCookiePolicy());
    }
}
