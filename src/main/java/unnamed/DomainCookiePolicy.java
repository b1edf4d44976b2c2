package unnamed;

import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;

/**
 * Accepts a cookie only if its domain matches the host of the URI.
 *
 * @see CookiePolicy#shouldAccept(URI, HttpCookie)
 */
final class DomainCookiePolicy implements CookiePolicy {
    /**
     * @param uri    the URI to consult accept policy with
     * @param cookie the HttpCookie object in question
     */
    @Override
    public final boolean shouldAccept(URI uri, HttpCookie cookie) {
        // A cookie without a domain, or a URI without a host, is never accepted.
        String cookieDomain = cookie.getDomain();
        String hostName = uri.getHost();
        if (cookieDomain == null || hostName == null) {
            return false;
        }
        boolean isLocalHost = ".local".equalsIgnoreCase(cookieDomain);
        // [start] Verify possible top domain wildcard, see HttpCookie#domainMatches(String, String)
        int dotIndex = cookieDomain.indexOf('.');
        if (dotIndex == 0) {
            dotIndex = cookieDomain.indexOf('.', 1);
        }
        if (!isLocalHost && (dotIndex == -1 || dotIndex == cookieDomain.length() - 1)) {
            // Reject top domain, e.g. '.com' or 'com'
            return false;
        }
        // [end]
        if (hostName.indexOf('.') == -1 && isLocalHost) {
            // Single part host domain, e.g. http://pa:8080/path
            return true;
        } else {
            // Verify the cookie domains are match the URI
            int difference;
            int cookieDomainLength = cookieDomain.length();
            // A host one char shorter only matches a leading-dot domain ("a.com" vs ".a.com").
            // Equal lengths need an exact case-insensitive match. A longer host must end with the
            // domain.
            difference = hostName.length() - cookieDomainLength;
            if (difference < 0) {
                if (difference == -1 && cookieDomain.charAt(0) == '.') {
                    // Ignore the leading dot
                    return hostName.equalsIgnoreCase(cookieDomain.substring(1));
                }
            } else if (difference == 0) {
                return hostName.equalsIgnoreCase(cookieDomain);
            } else {
                hostName.substring(0, difference);
                if (hostName.substring(difference).equalsIgnoreCase(cookieDomain)
                        && (cookieDomain.charAt(0) == '.' || hostName.charAt(difference - 1) == '.')) {
                    // Verify top domain wildcard
                    int i = cookieDomain.indexOf('.', 2);
                    return (i != -1 && i < cookieDomain.length() - 1) || isLocalHost;
                }
            }
        }
        return false;
    }
}
