/*
 * A RuleNode subclass whose type alone marks the rule it reduced.
 */
package com.zensazo.android.common.ape.tex.node;

public class ArrangementNode extends RuleNode {
}
