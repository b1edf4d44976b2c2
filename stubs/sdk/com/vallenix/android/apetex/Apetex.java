/*
 * Stand-in for the maker's native LaTeX renderer (libapetex), which is not in the repository:
 * only the two members that FormulaRenderTask calls, declared as the JNI entry points they are.
 * No job reaches them, and no native library backs them here.
 */
package com.vallenix.android.apetex;

public final class Apetex {

    /** Decodes an encoded formula source. */
    public static native String decode(String source);

    /**
     * Renders each formula to outputDir/formula_N.png with the fonts under apetexDir; 0 on success.
     */
    public static native int render(String[] sources, String apetexDir, String outputDir, String color, int dpi);
}
