/*
 * Describes one reduction rule: the nonterminal type it produces, the node class it builds, the
 * token types allowed at each child position, and the optional suffix types that must follow. The
 * builder methods return this, so a rule is assembled in one chain of calls.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.zensazo.android.common.ape.tex.node.RuleNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 定义语法规则
 */
public final class GrammarRule {

    int type;
    Class<?> nodeClass;
    List<List<Integer>> childTypes = new ArrayList<>();
    List<Integer> suffixTypes = new ArrayList<>();

    /**
     * 给指定的index添加一个子节点的类型
     *
     * @param index 子节点从左到右的位置
     * @param type 子节点的类型
     */
    public final GrammarRule addChildType(int index, int type) {
        // Each position holds a list of alternative types, so
        // addChildType(0,15).addChildType(0,17).addChildType(1,101) gives [[15,17],[101]]. Jumping
        // ahead to a higher index pads the skipped positions with null.
        if (childTypes.size() > index) {
            if (childTypes.get(index) == null) {
                List<Integer> childType = new ArrayList<>();
                childType.add(type);
                childTypes.set(index, childType);
            } else {
                childTypes.get(index).add(type);
            }
        } else {
            while (childTypes.size() < index) {
                childTypes.add(null);
            }
            List<Integer> childType = new ArrayList<>();
            childType.add(type);
            childTypes.add(childType);
        }
        return this;
    }

    /**
     * 添加可能的后缀类型
     *
     * @param type 后缀类型
     * @return this
     */
    public final GrammarRule addSuffixType(int type) {
        suffixTypes.add(type);
        return this;
    }

    public final boolean hasSuffix() {
        return suffixTypes.size() > 0;
    }

    @Nullable
    public final RuleNode createNode() {
        RuleNode node = null;
        try {
            // A failure in reflection or in the cast yields null instead of throwing.
            node = (RuleNode) nodeClass.newInstance();
            node.setType(type);
        } catch (Exception e) {
            node = null;
        }
        return node;
    }

}
