/*
 * Pairs a token's source text with the terminal type code that LatexGrammar.classify assigned to
 * it.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * 由 LaTeX 公式的一部分产生的 Token
 */
public final class LatexToken {
    String symbol;
    int type;

    public LatexToken(@NonNull String symbol, int type) {
        this.symbol = symbol;
        this.type = type;
    }
}
