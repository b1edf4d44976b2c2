/*
 * Holds three domain suffixes in the shared aliyunDomains array.
 */
package unnamed;

public final class AliyunDomains {
    public final static String[] aliyunDomains = new String[]{
            "aliyuncs.com",
            "aliyun-inc.com",
            "aliyun.com",
    };

}
