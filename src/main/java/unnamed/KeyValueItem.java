package unnamed;

/**
 * 键值对
 */
public final class KeyValueItem extends BaseItem {

    /**
     * 名称
     */
    public String key;

    /**
     * 值
     */
    public String value;

}
