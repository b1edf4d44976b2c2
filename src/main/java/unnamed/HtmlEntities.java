/*
 * Looks up characters for HTML entity names using tables filled once, at class initialization,
 * from properties resources loaded relative to this class. Entities from three resources are
 * merged into one name-to-char map with a reverse map. Names accepted without a semicolon come
 * from a separate resource and table. Each lookup returns the character code as an int.
 */
package unnamed;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

class HtmlEntities {
    /**
     * Merged from all three files; a name that appears in a later file overwrites the earlier
     * entry.
     */
    private static HashMap<String, Character> entityToChar = new HashMap<>();
    /**
     * Reverse map; when several names share a character, whichever is put last keeps it.
     */
    private static HashMap<Character, String> charToEntity = new HashMap<>();
    private static HashMap<String, Character> noSemicolonEntities = new HashMap<>();

    /**
     * Only the first character of each value is stored. A missing resource or a failed read is
     * logged and swallowed, leaving whatever entries were put before the failure.
     */
    private static void loadEntities(String name) {
        try {
            Properties properties = new Properties();
            InputStream resourceAsStream = HtmlEntities.class.getResourceAsStream(name);
            try {
                properties.load(resourceAsStream);
            } finally {
                resourceAsStream.close();
            }
            for (Object obj : properties.keySet()) {
                String property = properties.getProperty((String) obj);
                entityToChar.put((String) obj, Character.valueOf(property.charAt(0)));
                charToEntity.put(Character.valueOf(property.charAt(0)), (String) obj);
            }
        } catch (Exception e) {
            LogUtils.logException(HtmlEntities.class.getSimpleName(), "load resource error : " + name, e);
        }
    }

    static {
        // Runs after the map fields have been initialized, because they are declared earlier in
        // the class. The load order decides which file wins on duplicate names.
        loadEntities("htmllat1.properties");
        loadEntities("htmlspecial.properties");
        loadEntities("htmlsymbol.properties");
        loadNoSemicolonEntities("htmlnosemicolon.properties");
    }

    /**
     * The exact name is tried first, then its lower-case form. Returns -1 when unknown.
     */
    public static int getCharForEntity(String name) {
        Character ch = entityToChar.get(name);
        if (ch == null) {
            ch = entityToChar.get(name.toLowerCase());
        }
        if (ch == null) {
            return -1;
        }
        return ch.charValue();
    }

    /**
     * Same two-step lookup as getCharForEntity, but against the no-semicolon table only.
     */
    public static int getCharForEntityNoSemicolon(String name) {
        Character ch = noSemicolonEntities.get(name);
        if (ch == null) {
            ch = noSemicolonEntities.get(name.toLowerCase());
        }
        if (ch == null) {
            return -1;
        }
        return ch.charValue();
    }

    private static void loadNoSemicolonEntities(String name) {
        try {
            Properties properties = new Properties();
            InputStream resourceAsStream = HtmlEntities.class.getResourceAsStream(name);
            try {
                properties.load(resourceAsStream);
            } finally {
                resourceAsStream.close();
            }
            // Clears only after the resource has loaded, so a failed load keeps the previous
            // table, and a successful load replaces it rather than merging.
            noSemicolonEntities.clear();
            for (Object obj : properties.keySet()) {
                String property = properties.getProperty((String) obj);
                noSemicolonEntities.put((String) obj, Character.valueOf(property.charAt(0)));
            }
        } catch (Exception e) {
            LogUtils.logException(HtmlEntities.class.getSimpleName(), "load resource error : " + name, e);
        }
    }
}
