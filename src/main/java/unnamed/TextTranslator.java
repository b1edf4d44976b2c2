package unnamed;

public abstract class TextTranslator {

    /**
     * @param source 需要翻译的文本
     * @return 翻译后的文本
     */
    public String translate(String source) {
        // The default returns the source unchanged; subclasses override this method to translate
        // it.
        return source;
    }
}
