/*
 * Keeps one process-wide TextTranslator holder: the instance is created on the first getInstance
 * call, and setTranslator installs a translator only once.
 */
package unnamed;

public class TranslatorProvider {

    private static volatile TranslatorProvider instance = null;
    private static boolean initialized = false;

    public TextTranslator translator;

    private TranslatorProvider() {}

    public static TranslatorProvider getInstance() {
        // Double-checked locking: because instance is volatile, the unlocked check sees a fully
        // built object, and the second check under the lock keeps two threads from each creating
        // one.
        if (instance == null) {
            synchronized (TranslatorProvider.class) {
                if (instance == null) {
                    instance = new TranslatorProvider();
                }
            }
        }
        return instance;
    }

    /** Sets the translator once; later calls are ignored. */
    public static void setTranslator(TextTranslator translator) {
        // The first call wins even if it passes null, and later calls are ignored; until that
        // first call, translator is null.
        if (!initialized) {
            TranslatorProvider.getInstance().translator = translator;
            initialized = true;
        }
    }
}
