/*
 * Parses small style strings into numbers, pairs and UnderlineStyle objects. Each parser copes
 * with bad input by returning zeros, a given default or an unchanged style instead of throwing.
 * Numbers go through NumberParser with a fallback value. Key:value lists are separated by commas
 * and keys are matched case-insensitively, so a later entry overrides an earlier one.
 */
package unnamed;

import android.graphics.Color;
import android.util.Pair;

public abstract class UbbStyleParser
{

    /**
     * Parses "WxH" into integers: "120x80" gives (120, 80). A blank string, one without x, or one
     * that does not split into exactly two parts gives (0, 0). "12x" also gives (0, 0), because
     * split drops the trailing empty part, and a part that is not a number becomes 0, so "abcx5"
     * gives (0, 5).
     */
    public static Pair<Integer, Integer> parseSize(String s)
    {
        if (StringUtils.isBlank(s) || !s.contains("x"))
        {
            return new Pair(Integer.valueOf(0), Integer.valueOf(0));
        }
        String[] parts = s.split("x");
        if (parts.length != 2)
        {
            return new Pair(Integer.valueOf(0), Integer.valueOf(0));
        } else
        {
            return new Pair(Integer.valueOf(NumberParser.parseIntOrDefault(parts[0], 0)), Integer.valueOf(NumberParser.parseIntOrDefault(parts[1], 0)));
        }
    }

    /**
     * Same rules as parseSize, with float parts that fall back to zero.
     */
    public static Pair<Float, Float> parseFloatSize(String s)
    {
        if (StringUtils.isBlank(s) || !s.contains("x"))
        {
            return new Pair(Float.valueOf(0.0F), Float.valueOf(0.0F));
        }
        String[] parts = s.split("x");
        if (parts.length != 2)
        {
            return new Pair(Float.valueOf(0.0F), Float.valueOf(0.0F));
        } else
        {
            return new Pair(Float.valueOf(NumberParser.parseFloatOrZero(parts[0])), Float.valueOf(NumberParser.parseFloatOrZero(parts[1])));
        }
    }

    /**
     * Maps type blank, choice, script or candidate to 1 to 4 and reads size, defaulting to 0.
     * Entries that do not split into exactly two parts are skipped, and an unknown type keeps the
     * earlier value.
     */
    public static Pair<Integer, Integer> parseTypeAndSize(String s)
    {
        if (StringUtils.isBlank(s))
        {
            return new Pair(Integer.valueOf(0), Integer.valueOf(0));
        }
        String[] parts = s.split(",");
        int i = 0;
        int j = 0;
        int k = parts.length;
        for (int l = 0; l < k; l++)
        {
            String as[] = parts[l].split(":");
            if (as.length == 2)
            {
                if ("type".equalsIgnoreCase(as[0]))
                {
                    if ("blank".equalsIgnoreCase(as[1]))
                    {
                        i = 1;
                    } else
                    if ("choice".equalsIgnoreCase(as[1]))
                    {
                        i = 2;
                    } else
                    if ("script".equalsIgnoreCase(as[1]))
                    {
                        i = 3;
                    } else
                    if ("candidate".equalsIgnoreCase(as[1]))
                    {
                        i = 4;
                    }
                } else
                if ("size".equalsIgnoreCase(as[0]))
                {
                    j = NumberParser.parseIntOrDefault(as[1], 0);
                }
            }
        }

        // Any known type except candidate gets a size of at least 6: "type:blank,size:3" gives (1,
        // 6), "type:candidate,size:3" gives (4, 3) and "size:3" gives (0, 3).
        int i1 = j;
        if (i != 0)
        {
            i1 = j;
            if (i != 4)
            {
                i1 = Math.max(j, 6);
            }
        }
        return new Pair(Integer.valueOf(i), Integer.valueOf(i1));
    }

    /**
     * Starts from a default UnderlineStyle and overrides only the fields whose values are valid.
     */
    public static UnderlineStyle parseStyle(String s)
    {
        UnderlineStyle underlinestyle = new UnderlineStyle();
        if (StringUtils.isBlank(s))
        {
            return underlinestyle;
        }
        String as[] = s.split(",");
        int j = as.length;
        for (int i = 0; i < j; i++)
        {
            String s1 = as[i];
            String as1[] = s1.split(":");
            // Unlike parseTypeAndSize, entries with extra colons are accepted, and only the second
            // part is used.
            if (as1.length < 2)
            {
                continue;
            }
            if ("style".equalsIgnoreCase(as1[0]))
            {
                // Styles are separated by pipes, and the whole set is rejected unless
                // isValidStyles accepts it.
                String[] styles = as1[1].split("\\|");
                if (UnderlineStyle.isValidStyles(styles))
                {
                    underlinestyle.styles = styles;
                }
            } else
            if ("margin".equalsIgnoreCase(as1[0]))
            {
                // An unparsable or negative value falls back to -1 and is ignored, while 0 is
                // accepted.
                int k = NumberParser.parseIntOrDefault(as1[1], -1);
                if (k >= 0)
                {
                    // margin is converted from dp to px, while stroke is used
                    // unconverted.
                    underlinestyle.margin = ViewUtils.dpToPx(k);
                }
            } else
            if ("stroke".equalsIgnoreCase(as1[0]))
            {
                int l = NumberParser.parseIntOrDefault(as1[1], -1);
                if (l >= 0)
                {
                    underlinestyle.strokeWidth = l;
                }
            } else
            if ("colorResId".equalsIgnoreCase(as1[0]))
            {
                // 0 means no id was parsed, so the current colour resource is kept.
                int i1 = parseColorResId(as1[1]);
                if (i1 != 0)
                {
                    underlinestyle.colorRes = i1;
                }
            }
        }

        return underlinestyle;
    }

    public static int parseColorResId(String s)
    {
        int i = 0;
        if (!StringUtils.isBlank(s))
        {
            try
            {
                if (s.length() > 1 && s.startsWith("@"))
                {
                    i = Integer.parseInt(s.substring(1));
                }
            }
            catch (Exception exception)
            {
                LogUtils.logMessage(UbbStyleParser.class, "colorResId: " + s);
            }
        }
        return i;
    }

    public static int parseColor(String s, int i)
    {
        if (!StringUtils.isBlank(s))
        {
            try
            {
                // A six-character value without # gets one added, so "ff0000" is parsed as
                // "#ff0000"; other values are passed as they are.
                i = Color.parseColor(s.length() == 6 && !s.startsWith("#") ? "#" + s : s);
            }
            catch (Exception exception)
            {
                // an unparsable colour keeps the default
            }
        }
        return i;
    }

    /**
     * Wraps s between markers: "abc" becomes "$$abc$$%".
     */
    public static String wrapAsPlaceholder(String s)
    {
        return (new StringBuilder()).append("$$").append(s).append("$$%").toString();
    }
}
