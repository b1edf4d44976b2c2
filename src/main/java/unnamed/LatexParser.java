/*
 * Parses a LaTeX string into one grammar tree by shift-reduce. tokenize splits and classifies the
 * text, and each token is pushed as a terminal. reduce then keeps replacing stack tops that match
 * a LatexGrammar rule with a rule node until no rule applies. parse returns the root only when the
 * whole input has collapsed into one node.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.zensazo.android.common.ape.tex.node.GrammarTreeNode;
import com.zensazo.android.common.ape.tex.node.RuleNode;
import com.zensazo.android.common.ape.tex.node.TerminalNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 分析LaTeX的语法分析器
 */
public final class LatexParser {

    public static GrammarTreeNode parse(@NonNull String latex) {
        List<LatexToken> tokens = tokenize(latex);
        List<GrammarRule> rules = LatexGrammar.getRules();

        Stack<GrammarTreeNode> exprStack = new Stack<>();
        for(LatexToken token : tokens) {
            TerminalNode node = new TerminalNode();
            node.setSymbol(token.symbol);
            node.setType(token.type);

            exprStack.push(node);
            reduce(exprStack, rules);
        }

        // Empty input, or leftover unreduced tokens such as an unmatched "{", leaves a stack size
        // other than one, which gives null.
        if (exprStack.size() == 1) {
            return exprStack.get(0);
        }

        return null;
    }

    public static void reduce(Stack<GrammarTreeNode> exprStack, List<GrammarRule> rules) {

        // After every successful reduction the scan restarts at the first rule, so rule order
        // decides which of several matching rules fires.
        outmost:
        while (true) {
            GrammarTreeNode suffixNode;
            for (GrammarRule rule : rules) {
                // 查看rule是否能进行规约
                boolean matched = true;
                // 当前exprStack不够，所以skeleton if匹配必不成功
                if (rule.hasSuffix() && (rule.childTypes.size() > exprStack.size() - 1)) {
                    matched = false;
                } else if (!rule.hasSuffix() && (rule.childTypes.size() > exprStack.size())) {
                    // 同上
                    matched = false;
                } else { // 规则可能匹配，查看同一树的上下节点是否相邻，有匹配的，弹出，变为子树
                    suffixNode = null;
                    if (rule.suffixTypes.size() != 0) {
                    if (rule.suffixTypes.contains(exprStack.get(exprStack.size() - 1).getType())) {
                    suffixNode = exprStack.pop();
                            } else {
                            continue;
                            }
                            }
                    for (int i = 0; i < rule.childTypes.size(); i++) {
                    // Children are compared right to left: the last child type against the top
                    // slot, the first against the deepest slot the rule covers.
                    if (!rule.childTypes.get(rule.childTypes.size() - 1 - i)
                    .contains(exprStack.get(exprStack.size() - 1 - i).getType())) {
                    if (suffixNode != null) {
                    exprStack.push(suffixNode);
                            }
                    matched = false;
                            break;
                            }
                            }
                    if (matched) {
                    RuleNode node = rule.createNode();
                    List<GrammarTreeNode> children = new ArrayList<>();
                    for (int i = 0; i < rule.childTypes.size(); i++) {
                    // Inserting at the front restores left-to-right order, since the pops return
                    // the rightmost child first.
                    children.add(0, exprStack.pop());
                            }
                    node.setChildren(children);
                    exprStack.push(node);
                    if (suffixNode != null) {
                    exprStack.push(suffixNode);
                            }
                            }
                    }
                if (matched) {
                    // The suffix is set aside while the stack below is reduced, so the new node
                    // can combine with what lies under it, and then it is pushed back. For "& a b
                    // \cr", concatenation turns [3,101,101] into [3,101]. Pushing 4 then yields
                    // the alignment node, giving [101,4], and the line-feed rule finishes the
                    // reduction.
                    if (rule.hasSuffix()) {
                        suffixNode = exprStack.pop();
                        reduce(exprStack, rules);
                        exprStack.push(suffixNode);
                    }
                    continue outmost;
                }
            }
            break;
        }
    }

    /**
     * 语句分割成公式树规则节点 (Terminal Node)
     *
     */
    @NonNull
    private static List<LatexToken> tokenize(@NonNull String latex ) {
        List<LatexToken> tokens = new ArrayList<>();
        int i = 0;
        while (i < latex.length()) {
            char c = latex.charAt(i);
            if (c == ' ') {
                i++;
                continue;
            }

            int j = i + 1;
            // A backslash followed by a letter starts a command that runs through the last
            // consecutive ASCII letter, so "\frac12" gives "\frac", "1" and "2". Followed by any
            // other character, it forms a two-character token such as "\{".
            if (c == '\\') {
                if (j == latex.length()) {
                    // 原公式中的最后是一个独立的\无效
                    break;
                }
                char d = latex.charAt(j);
                j++;
                if (LatexGrammar.isAsciiLetter(d)) {
                    while(j < latex.length() && LatexGrammar.isAsciiLetter(latex.charAt(j))) {
                        j++;
                    }
                }
            }

            String token = latex.substring(i, j);
            String alias = LatexGrammar.getAlias(token);
            if (alias != null) {
                // Alias text is tokenized recursively and its tokens take the place of the
                // original, so "\dfrac" yields the single token "\frac" of type 16.
                tokens.addAll(tokenize(alias));
            } else {
                tokens.add(new LatexToken(token, LatexGrammar.classify(token)));
            }

            i = j;
        }
        return tokens;
    }

    public static String buildCasesLatex(List<GrammarTreeNode> casesList) {
        if (CollectionUtils.isEmpty(casesList)) {
            return null;
        }

        // Two cases whose toLatex gives "x" and "y" produce "\left\{\eqalign{&x\cr&y}\right.",
        // where "\right." is the empty delimiter that closes \left\{.
        String latex = "\\left\\{\\eqalign{";
        for (int i = 0; i < casesList.size(); i++) {
            latex += "&";
            latex += casesList.get(i).toLatex();
            if (i < casesList.size() - 1) {
                latex += "\\cr";
            }
        }
        latex += "}\\right.";
        return latex;
    }

}
