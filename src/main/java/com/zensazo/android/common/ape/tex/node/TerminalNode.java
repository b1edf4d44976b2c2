/*
 * A leaf of the syntax tree whose LaTeX is exactly the symbol set on it.
 */
package com.zensazo.android.common.ape.tex.node;

public class TerminalNode extends GrammarTreeNode {
    private String symbol;

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toLatex() {
        return symbol;
    }
}
