/*
 * Supplies a token string; ProviderRegistry holds the instance in use.
 */
package unnamed;

public interface TokenProvider {

	/**
	 * 获取 Token
	 */
	String getToken(boolean blocking);
}
