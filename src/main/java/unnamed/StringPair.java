/*
 * A Pair of two Strings; the protected no-argument constructor leaves both null.
 */
package unnamed;

import android.util.Pair;

public final class StringPair extends Pair<String, String> {
    protected StringPair() {
        super(null, null);
    }

    public StringPair(String first, String second) {
        super(first, second);
    }
}
