/*
 * Public key with a string value. The int, long and boolean constructors convert with
 * String.valueOf, so 10L becomes "10".
 */
package unnamed;

public class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue(String key, int value) {
        this(key, String.valueOf(value));
    }

    public KeyValue(String key, long value) {
        this(key, String.valueOf(value));
    }

    public KeyValue(String key, boolean value) {
        this(key, String.valueOf(value));
    }
}
