/*
 * KeyValue with an integer index. Int, long and boolean values are stored as their String.valueOf
 * text, so (2, "k", true) holds index 2, key "k" and value "true".
 */
package unnamed;

public final class IndexedKeyValue extends KeyValue {
    public int index;

    public IndexedKeyValue(int index, String key, String value) {
        super(key, value);
        this.index = index;
    }

    public IndexedKeyValue(int i, String key, int value) {
        this(i, key, String.valueOf(value));
    }

    public IndexedKeyValue(int i, String key, long value) {
        this(i, key, String.valueOf(value));
    }

    public IndexedKeyValue(int index, String key, boolean value) {
        this(index, key, String.valueOf(value));
    }
}
