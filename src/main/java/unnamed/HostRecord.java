/*
 * Holds one resolved host entry owned by a FrogWorkerPool: the host name, the answering IP, how
 * long the answer is valid and when the query started.
 */
package unnamed;

public final class HostRecord {

    /**
     * 所属的FrogWorkerPool。
     */
    final FrogWorkerPool owner;

    HostRecord(FrogWorkerPool owner) {
        this.owner = owner;
    }

    /**
     * 请求的域名。
     */
    String hostName;

    /**
     * 应答的IP。
     */
    public String ip;

    /**
     * 本条解析结果的有效时间。
     */
    public long ttl;

    /**
     * 查询发起的时间。
     */
    public long queryTime;

    @Override
    public final String toString() {
        // The text is labelled HostObject and leaves the owner out.
        return "HostObject [hostName=" + hostName + ", ip=" + ip + ", ttl=" + ttl + ", queryTime=" + queryTime + "]";
    }

}
