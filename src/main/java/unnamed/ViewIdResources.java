/*
 * Holds named int constants, grouped as the btn and divider names, the ytkui names and the
 * ytkloadmore names. They are compile-time constants copied into any code that reads them.
 */
package unnamed;

public final class ViewIdResources {

    /**
     * The btn and divider names alternate, with values rising by one each.
     */
    public final static int divider_top = 0x7f0b00ae;

    public final static int btn_negative = 0x7f0b00af;

    public final static int divider_middle = 0x7f0b00b0;

    public final static int btn_positive = 0x7f0b00b1;

    public final static int ytkui_empty_tip_container = 0x7f0b01ba;

    public final static int ytkui_empty_tip_image = 0x7f0b01bb;

    public final static int ytkui_empty_tip_title = 0x7f0b01bc;

    public final static int ytkui_empty_tip_bottom = 0x7f0b01bd;

    public final static int ytkui_divider = 0x7f0b01be;

    public final static int ytkui_reload = 0x7f0b01bf;

    public final static int ytkui_section = 0x7f0b01c0;

    public final static int ytkui_border_top = 0x7f0b01c1;

    public final static int ytkui_title_text = 0x7f0b01c2;

    public final static int ytkui_border_bottom = 0x7f0b01c3;

    /**
     * The ytkloadmore names are not in value order: retry's value is one below progress's.
     */
    public final static int ytkloadmore_footer_progress = 0x7f0b018a;

    public final static int ytkloadmore_footer_retry = 0x7f0b0189;

    public final static int ytkloadmore_footer_text = 0x7f0b018b;
}
