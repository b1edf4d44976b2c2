package com.zensazo.android.common.ape.tex.node;

import java.util.ArrayList;
import java.util.List;

/**
 * A node reduced from its children by a GrammarRule; the subclass tells which rule.
 */
public class RuleNode extends GrammarTreeNode {
    private List<GrammarTreeNode> children = new ArrayList<>();

    public void setChildren(List<GrammarTreeNode> children) {
        this.children = children;
    }

    /**
     * The children's LaTeX, separated by spaces so that a command never runs into the next token.
     */
    @Override
    public String toLatex() {
        StringBuilder builder = new StringBuilder();
        for (GrammarTreeNode child : children) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(child.toLatex());
        }
        return builder.toString();
    }
}
