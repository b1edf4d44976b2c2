/*
 * Holds the LaTeX grammar that LatexParser uses. It has an ordered list of reduction rules built
 * once in the static block, a classifier that maps each token string to a terminal type code, and
 * an alias table that rewrites some tokens before they are classified. Rule order is priority,
 * because the parser applies the first rule that fits the top of its stack and then restarts from
 * the first rule. classify produces the terminal codes that the rules consume, and the rules
 * produce nonterminals of 101 and up.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zensazo.android.common.ape.tex.node.AlignmentNode;
import com.zensazo.android.common.ape.tex.node.ArrangementNode;
import com.zensazo.android.common.ape.tex.node.ConcatNode;
import com.zensazo.android.common.ape.tex.node.DelimiterNode;
import com.zensazo.android.common.ape.tex.node.DelimiterPairNode;
import com.zensazo.android.common.ape.tex.node.DelimiterSurroundedNode;
import com.zensazo.android.common.ape.tex.node.EnclosedNode;
import com.zensazo.android.common.ape.tex.node.IndependentClusterNode;
import com.zensazo.android.common.ape.tex.node.LineFeedNode;
import com.zensazo.android.common.ape.tex.node.SqrtNthNode;
import com.zensazo.android.common.ape.tex.node.SqrtRootNode;
import com.zensazo.android.common.ape.tex.node.SqrtSymbolNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LaTeX 语法规则与符号分类
 * <p>
 * 终结符类型：
 * 2: 普通符号
 * 3: &amp;
 * 4: 换行 \\ 或 \cr
 * 5: [
 * 6: ]
 * 7: {
 * 8: }
 * 9: 定界符
 * 10: \begin
 * 11: \end
 * 12: ^
 * 13: _
 * 14: '
 * 15: 装饰符
 * 16: frac类命令
 * 17: \sqrt
 * 18: \left
 * 19: \right
 * 20: \root
 * 21: \of
 * 22: 矩阵类命令
 * <p>
 * 非终结符类型：
 * 101: 公式
 * 102: \sqrt [
 * 103: \sqrt [..]
 * 104: \begin 部分
 * 105: \end 部分
 * 106: \left 定界符
 * 107: \right 定界符
 */
public final class LatexGrammar {

    /**
     * All decorators share type 15, so each one followed by a formula reduces through the same
     * rule as a bare \sqrt into one cluster, as in "\overline x".
     */
    private static final String[] decoratorCommands = new String[] {
        "\\overline",
        "\\underline",
        "\\widehat",
        "\\widetilde",
        "\\overrightarrow",
        "\\overleftarrow",
        "\\overbrace",
        "\\underbrace",
        "\\text",
        "\\not",
    };

    /**
     * Frac commands become type 16. Their rule takes the next two formulas, so both "\frac{a}{b}"
     * and "\frac12" give a cluster with three children.
     */
    private static String[] fracCommands = new String[] {
        "\\frac",
        "\\dfrac",
        "\\tfrac",
    };

    /**
     * classify checks this list first, so "(", "/", "|" and "." are type 9 even in plain text.
     * After \left or \right they form a delimiter nonterminal; anywhere else the single-symbol
     * rule turns them into an ordinary formula.
     */
    private static final String[] delimiterCommands = new String[] {
        "|", "\\vert", "\\|", "\\Vert", "\\{", "\\}",
        "\\langle", "\\rangle", "\\lfloor", "\\rfloor", "\\lceil", "\\rceil",
        "/", "\\backslash",
        "\\Uparrow", "\\uparrow", "\\Downarrow", "\\downarrow",
        "(", ")",
        "\\llcorner",
        "\\lrcorner",
        "\\ulcorner",
        "\\urcorner",
        "\\lbrace",
        "\\rbrace",
        ".", // \left. or \right. 时单侧的".", 就是空定界符
    };

    // 矩阵类命令
    private static final String[] matrixCommands = new String[] {
        "\\eqalign",
        "\\matrix",
        "\\cases",
    };

    // 语法规则
    static private List<GrammarRule> rules = new ArrayList<>();
    // 命令的别名
    static private Map<String, String> symbolAliases = new HashMap<>();

    static {
        // "{ }" 空的花括号
        GrammarRule skeleton = new GrammarRule();
        // The parser tries the rules in the order they are added here, so when two rules could
        // reduce the same stack top the earlier one wins.
        skeleton.type = 101;
        // This gives childTypes [[7],[8]], so it matches only a brace followed directly by a
        // closing brace.
        skeleton.addChildType(0, 7).addChildType(1, 8);
        skeleton.nodeClass = IndependentClusterNode.class;
        rules.add(skeleton);

        // "{ 公式 }"
        skeleton = new GrammarRule();
        skeleton.type = 101;
        skeleton.addChildType(0, 7).addChildType(1, 101)
                .addChildType(2, 8);
        skeleton.nodeClass = EnclosedNode.class;
        rules.add(skeleton);

        // "& 公式"，后面跟着换行、&、} 等
        skeleton = new GrammarRule();
        skeleton.type = 101;
        // The suffix must be the token right after the formula, and the parser leaves it on the
        // stack. A cell such as "& a b" is therefore reduced only after "b" has joined "a" and the
        // break, & or closing brace has arrived. Because this rule comes before the line-feed
        // rule, it wins when a break follows a cell.
        skeleton.addChildType(0, 3).addChildType(1, 101)
                .addSuffixType(4).addSuffixType(3).addSuffixType(8).addSuffixType(1);
        skeleton.nodeClass = AlignmentNode.class;
        rules.add(skeleton);

        // "公式 换行"
        skeleton = new GrammarRule();
        skeleton.type = 101;
        skeleton.addChildType(0, 101).addChildType(1, 4);
        skeleton.nodeClass = LineFeedNode.class;
        rules.add(skeleton);

        // "矩阵类命令 公式"
        skeleton = new GrammarRule();
        skeleton.type = 101;
        // Braces reduce to a formula, so "\matrix{a&b}" reduces here once its closing brace has
        // turned the body into one formula.
        skeleton.addChildType(0, 22).addChildType(1, 101);
        skeleton.nodeClass = ArrangementNode.class;
        rules.add(skeleton);

        // "装饰符 公式 / \sqrt 公式"
        skeleton = new GrammarRule();
        skeleton.type = 101;
        // Position 0 accepts 15 or 17, so decorators and a plain \sqrt share this rule. A \sqrt
        // followed by "[" forms type 102 further down instead.
        skeleton.addChildType(0, 15).addChildType(0, 17).addChildType(1, 101);
        skeleton.nodeClass = IndependentClusterNode.class;
        rules.add(skeleton);

        // "frac类命令 {..} {..}"
        skeleton = new GrammarRule();
        skeleton.type = 101;
        // This rule sits before concatenation, so for "\frac{a}{b}" the stack [16,101,101] becomes
        // one fraction cluster instead of the two arguments first merging into one formula.
        skeleton.addChildType(0, 16).addChildType(1, 101).addChildType(2, 101);
        skeleton.nodeClass = IndependentClusterNode.class;
        rules.add(skeleton);

        // "公式 公式"
        skeleton = new GrammarRule();
        skeleton.type = 101;
        // This joins any two adjacent formulas, which is how a sequence such as "ab" becomes one
        // formula.
        skeleton.addChildType(0, 101).addChildType(1, 101);
        skeleton.nodeClass = ConcatNode.class;
        rules.add(skeleton);

        // "\sqrt ["
        skeleton = new GrammarRule();
        skeleton.type = 102;
        // For "\sqrt[3]{x}", "\sqrt" stays type 17 and "[" arrives; this rule fires before the
        // single-symbol rule can claim it, giving 102. Then "3" becomes a formula, "]" completes
        // 103, and "{x}" completes the root two rules below.
        skeleton.addChildType(0, 17).addChildType(1, 5);
        skeleton.nodeClass = SqrtSymbolNode.class;
        rules.add(skeleton);
        
        // "\sqrt [ 公式 ]"
        skeleton = new GrammarRule();
        skeleton.type = 103;
        skeleton.addChildType(0, 102).addChildType(1, 101).addChildType(2, 6);
        skeleton.nodeClass = SqrtNthNode.class;
        rules.add(skeleton);

        // "\sqrt [..] 公式" 带n次方的开根号
        skeleton = new GrammarRule();
        skeleton.type = 101;
        skeleton.addChildType(0, 103).addChildType(1, 101);
        skeleton.nodeClass = SqrtRootNode.class;
        rules.add(skeleton);

        // "公式 _ 公式 / 公式 ^ 公式"
        skeleton = new GrammarRule();
        skeleton.type = 101;
        // Position 1 takes 13 or 12, so one rule covers both subscripts and superscripts. "x^2"
        // reduces once "2" has become a formula, and "x^10" gives x^1 followed by 0.
        skeleton.addChildType(0, 101).addChildType(1, 13).addChildType(1, 12).addChildType(2, 101);
        skeleton.nodeClass = IndependentClusterNode.class;
        rules.add(skeleton);

        // "公式 撇号"
        skeleton = new GrammarRule();
        skeleton.type = 101;
        skeleton.addChildType(0, 101).addChildType(1, 14);
        skeleton.nodeClass = IndependentClusterNode.class;
        rules.add(skeleton);

        // "\begin{...}"
        skeleton = new GrammarRule();
        skeleton.type = 104;
        // \begin and \end each take the formula after them, normally the braced environment name,
        // into 104 or 105, so the environment rule can require them at both ends.
        skeleton.addChildType(0, 10).addChildType(1, 101);
        skeleton.nodeClass = IndependentClusterNode.class;
        rules.add(skeleton);

        // "\end{...}"
        skeleton = new GrammarRule();
        skeleton.type = 105;
        skeleton.addChildType(0, 11).addChildType(1, 101);
        skeleton.nodeClass = IndependentClusterNode.class;
        rules.add(skeleton);

        // "\begin{...} 公式 \end{...}"
        skeleton = new GrammarRule();
        skeleton.type = 101;
        skeleton.addChildType(0, 104).addChildType(1, 101).addChildType(2, 105);
        skeleton.nodeClass = IndependentClusterNode.class;
        rules.add(skeleton);

        // 定界符命令规则
        skeleton = new GrammarRule();
        skeleton.type = 106;
        // Position 1 accepts 9 or 5, so "\left(" and "\left[" both form 106. The rule below
        // accepts 9 or 6 for "\right)" and "\right]". Because "." is type 9, "\right." counts as a
        // delimiter too.
        skeleton.addChildType(0, 18).addChildType(1, 9).addChildType(1, 5);
        skeleton.nodeClass = DelimiterNode.class;
        rules.add(skeleton);

        skeleton = new GrammarRule();
        skeleton.type = 107;
        skeleton.addChildType(0, 19).addChildType(1, 9).addChildType(1, 6);
        skeleton.nodeClass = DelimiterNode.class;
        rules.add(skeleton);


        // "(s1 公式 s2)" - 完全括起来的定界符
        skeleton = new GrammarRule();
        skeleton.type = 101;
        // A \left...\right pair with content reduces here, and an empty pair falls to the rule
        // below. buildCasesLatex in LatexParser produces exactly this shape, ending in "\right.".
        skeleton.addChildType(0, 106).addChildType(1, 101).addChildType(2, 107);
        skeleton.nodeClass = DelimiterSurroundedNode.class;
        rules.add(skeleton);

        // "\left 定界符 \right 定界符"
        skeleton = new GrammarRule();
        skeleton.type = 101;
        skeleton.addChildType(0, 106).addChildType(1, 107);
        skeleton.nodeClass = DelimiterPairNode.class;
        rules.add(skeleton);

        // 开根号规则
        // "开根号命令 公式.1 \of 公式.2"
        skeleton = new GrammarRule();
        skeleton.type = 101;
        // "\root 3 \of x" gives [20,101,21,101] and reduces once the formula after \of is
        // complete.
        skeleton.addChildType(0, 20).addChildType(1, 101).addChildType(2, 21).addChildType(3, 101);
        skeleton.nodeClass = IndependentClusterNode.class;
        rules.add(skeleton);

        // 单个符号
        skeleton = new GrammarRule();
        skeleton.type = 101;
        // Because this rule is last, ordinary symbols, delimiters and brackets become formulas
        // only when no earlier rule takes them. For example, "[" after \sqrt and "(" after \left
        // are consumed by their own rules first.
        skeleton.addChildType(0, 2).addChildType(0, 9).addChildType(0, 5).addChildType(0, 6);
        skeleton.nodeClass = IndependentClusterNode.class;
        rules.add(skeleton);

        // 命令别名与映射
        symbolAliases.put("\\dfrac", "\\frac");
        // Each key is a single character that tokenize replaces with the mapped command text and
        // then tokenizes again. A negated relation thus becomes "\not" (type 15) followed by the
        // relation command (type 2), and the decorator rule joins the two.
        symbolAliases.put("↼", "\\leftharpoonup");
        symbolAliases.put("⇀", "\\rightharpoonup");
        symbolAliases.put("↽", "\\leftharpoondown");
        symbolAliases.put("⇁", "\\rightharpoondown");
        symbolAliases.put("⇌", "\\rightleftharpoons");
        symbolAliases.put("⇋", "\\leftrightharpoons");
        symbolAliases.put("≇", "\\not\\cong");
        symbolAliases.put("≉", "\\not\\approx");
        symbolAliases.put("≰", "\\not\\leq");
        symbolAliases.put("≱", "\\not\\geq");
        symbolAliases.put("⌈", "\\lceil");
        symbolAliases.put("⌉", "\\rceil");
        symbolAliases.put("⌊", "\\lfloor");
        symbolAliases.put("⌋", "\\rfloor");
        symbolAliases.put("≄", "\\not\\simeq");
        symbolAliases.put("ℜ", "\\Re");
        symbolAliases.put("ℑ", "\\Im");
        symbolAliases.put("ℓ", "\\ell");
        symbolAliases.put("∐", "\\coprod");
    }

    /**
     * This returns the shared list itself, so adding or removing rules through it changes the
     * grammar for every later parse.
     */
    @NonNull
    public static List<GrammarRule> getRules() {
        return rules;
    }

    /**
     * LaTeX符号分类，制作语法树时每个TerminalNode
     * 都需要指定type，没有type不能成为Terminal
     */
    public static int classify(@NonNull String s) {
        // The checks run in a fixed order and the first hit wins. Anything unmatched is type 2,
        // for example "x", "\alpha" or "+".
        boolean found = false;
        // 定界符命令
        for (String c : delimiterCommands) {
            if (c.equals(s)) {
                found = true;
                break;
            }
        }
        if (found) return 9;

        // \begin{xxx}
        if (s.equals("\\begin")) {
            return 10;
        }

        // \end{xxx}
        if (s.equals("\\end")) {
            return 11;
        }

        // \left
        if (s.equals("\\left")) {
            return 18;
        }

        // \right
        if (s.equals("\\right")) {
            return 19;
        }

        // 对齐符 &
        if (s.equals("&")) {
            return 3;
        }

        // 换行 \\ or \cr
        found = s.equals("\\\\") || s.equals("\\cr");
        if (found) return 4;

        // 装饰符
        for (String c : decoratorCommands) {
            if (c.equals(s)) {
                found = true;
                break;
            }
        }
        if (found) return 15;

        // frac分数命令
        for (String c : fracCommands) {
            if (c.equals(s)) {
                found = true;
                break;
            }
        }
        if (found) return 16;

        // \sqrt
        if (s.equals("\\sqrt")) {
            return 17;
        }

        // ^
        if (s.equals("^")) {
            return 12;
        }

        // _
        if (s.equals("_")) {
            return 13;
        }

        // '
        if (s.equals("'")) {
            return 14;
        }

        // 可选参数的左右方括号 [ ]
        if (s.equals("[")) {
            return 5;
        }

        if (s.equals("]")) {
            return 6;
        }

        // {
        if (s.equals("{")) {
            return 7;
        }

        // }
        if (s.equals("}")) {
            return 8;
        }

        // root
        if (s.equals("\\root")) {
            return 20;
        }

        // of
        if (s.equals("\\of")) {
            return 21;
        }

        // matrix
        found = false;
        for (String c : matrixCommands) {
            if (c.equals(s)) {
                found = true;
                break;
            }
        }
        if (found) return 22;
        return 2;
    }

    /**
     * @return {a ~ z} ∪ {A ~ Z}
     */
    public static boolean isAsciiLetter(char c) {
        // The tokenizer uses this to bound command names, so only ASCII letters extend a command
        // and "\alphaβ" splits before the β.
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    @Nullable
    public static String getAlias(@NonNull String command) {
        // Returns null for any command without an alias, which tells tokenize to classify the
        // token as it stands.
        return symbolAliases.get(command);
    }
}
