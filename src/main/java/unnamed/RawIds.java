/*
 * Holds int id constants, one per name. As static final primitives with constant values, they are
 * inlined into every class that reads them, so a changed value here reaches those classes only
 * after they are recompiled.
 */
package unnamed;

public final class RawIds {
    public static final int apetex = 2131034113;
    public static final int default_author = 2131034115;
    public static final int default_poetry = 2131034116;
    public static final int fbank = 2131034117;
    public static final int final_dubm = 2131034118;
    public static final int final_ie = 2131034119;
    public static final int final_mat = 2131034120;
    public static final int forbidden_words = 2131034121;
    public static final int global_cmvn = 2131034122;
    public static final int hclg = 2131034123;
    public static final int ivector_extractor = 2131034124;
    public static final int kaldi = 2131034125;
    public static final int online = 2131034126;
    public static final int online_cmvn = 2131034127;
    public static final int pinyin2phone = 2131034128;
    public static final int poetry_report = 2131034129;
    /**
     * The values rise by one but are not contiguous; there are gaps, as after apetex and after
     * poetry_report.
     */
    public static final int splice = 2131034132;
    public static final int splice_opts = 2131034133;
    public static final int test_utt = 2131034134;
    public static final int words = 2131034135;
}
