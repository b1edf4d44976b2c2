package unnamed;

/**
 * The HTTP DNS service: url format (host, id), the account id, and the key, key algorithm and
 * cipher transformation that encrypt the asked host and decrypt the answer.
 */
public final class DnsConfig {
    public final String urlFormat;
    public final String urlParam;
    public final String secretKey;
    public final String keyAlgorithm;
    public final String transformation;

    public DnsConfig(String urlFormat, String urlParam, String secretKey, String keyAlgorithm, String transformation) {
        this.urlFormat = urlFormat;
        this.urlParam = urlParam;
        this.secretKey = secretKey;
        this.keyAlgorithm = keyAlgorithm;
        this.transformation = transformation;
    }
}
