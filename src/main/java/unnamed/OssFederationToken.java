/*
 * Carries temporary credentials and a security token with an expiry timestamp.
 */
package unnamed;

/**
 * FederationToken for oss
 * 
 */
public final class OssFederationToken {

	public String tempAccessKey;

	public String tempSecretKey;

	public String securityToken;

	/**
	 * 过期时间戳
	 */
	long expiration;

	public OssFederationToken(String tempAk, String tempSk, String securityToken) {
		this.tempAccessKey = tempAk;
		this.tempSecretKey = tempSk;
		this.securityToken = securityToken;
		// Long.MAX_VALUE means a token made this way never passes its expiry; the no-arg
		// constructor leaves the expiry at 0.
		this.expiration = Long.MAX_VALUE;
	}

	public OssFederationToken() {
		super();
	}

	@Override
	public String toString() {
		return "OSSFederationToken [tempAk=" + tempAccessKey + ", tempSk=" + tempSecretKey + ", securityToken=" + securityToken + ", expiration=" + expiration + "]";
	}

}
