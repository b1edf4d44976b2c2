/*
 * A RuleNode subclass; its LaTeX is its children's, joined by spaces.
 */
package com.zensazo.android.common.ape.tex.node;

public class LineFeedNode extends RuleNode {
}
