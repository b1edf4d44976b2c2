package com.zensazo.android.common.ape.tex.node;

/**
 * Node of a LaTeX syntax tree (LatexParser): a terminal token or a reduced rule.
 */
public abstract class GrammarTreeNode {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public abstract String toLatex();
}
