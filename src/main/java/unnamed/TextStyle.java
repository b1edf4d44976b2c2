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
        // Field-by-field copy. fontSize shares the same Integer instance, which cannot change.
        TextStyle style = new TextStyle();
        style.fontName = this.fontName;
        style.isBold = this.isBold;
        style.isItalic = this.isItalic;
        style.isUnderline = this.isUnderline;
        style.isStrike = this.isStrike;
        style.fontSize = this.fontSize;
        style.color = this.color;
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
     * 字号
     */
    public Integer fontSize;

    /**
     * 字体颜色
     */
    public int color = 0;

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // The font size is printed in hex, and a null size prints "null". Size 16 in bold gives
        // "[SansSerif,10,B]".
        sb.append("[").append(fontName).append(",").append(String.format("%x", fontSize));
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
