package unnamed;

public final class TextStyle
{
    @Override
    public final Object clone() throws CloneNotSupportedException
    {
        return this.copy();
    }

    public final TextStyle copy()
    {
        // Field-by-field copy. color shares the same Integer instance, which cannot change.
        TextStyle style = new TextStyle();
        style.fontName = this.fontName;
        style.isBold = this.isBold;
        style.isItalic = this.isItalic;
        style.isUnderline = this.isUnderline;
        style.isStrike = this.isStrike;
        style.color = this.color;
        style.colorResId = this.colorResId;
        return style;
    }

    /**
     * 字体名称
     */
    private String fontName = "SansSerif";

    /**
     * 粗体
     */
    public boolean isBold = false;

    /**
     * 斜体
     */
    public boolean isItalic = false;

    /**
     * 下划线
     */
    public boolean isUnderline = false;

    /**
     * 删除线
     */
    boolean isStrike = false;

    /**
     * 字体颜色 (ARGB)，未设置时为 null
     */
    public Integer color;

    /**
     * 字体颜色资源 id，0 表示未设置
     */
    public int colorResId = 0;

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // The colour is printed in hex, and a null colour prints "null". 0xFFFF0000 in bold gives
        // "[SansSerif,ffff0000,B]".
        sb.append("[").append(fontName).append(",").append(String.format("%x", color));
        if (isBold)
        {
            sb.append(",B");
        }
        if (isItalic)
        {
            sb.append(",I");
        }
        if (isUnderline)
        {
            sb.append(",U");
        }
        if (isStrike)
        {
            sb.append(",S");
        }
        sb.append("]");
        return sb.toString();
    }
}
