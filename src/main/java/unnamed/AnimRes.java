/*
 * Holds integer animation resource ids for activity and view enter and exit transitions, named by
 * direction or alpha, for use wherever an animation resource id is expected.
 */
package unnamed;

public final class AnimRes {
    public static final int activity_in_bottom_up = 2130968587;
    public static final int activity_out_top_down = 2130968589;
    public static final int view_in_alpha = 2130968591;
    public static final int view_in_bottom_up = 2130968592;
    public static final int view_in_right_left = 2130968593;
    public static final int view_in_top_down = 2130968594;
    public static final int view_out_alpha = 2130968595;
    public static final int view_out_bottom_up = 2130968596;
    public static final int view_out_left_right = 2130968597;
    public static final int view_out_top_down = 2130968598;
}
