/*
 * Holds one share option's fixed description, set by ShareTargets, plus the checked and installed
 * flags that ShareTargets.refreshTargets rewrites and shareTo reads.
 */
package unnamed;

public final class ShareTarget
{
    public int id;
    public String name;
    public String[] packageNames;
    public String label;
    public String contentTitle;
    public String contentText;

    public int iconRes;
    private int smallIconRes;

    public boolean checked;
    boolean installed;
    String appName;

    ShareTarget(int id, String name, String[] packageNames, String label, String appName, int iconRes, int smallIconRes)
    {
        this.id = id;
        this.name = name;
        this.packageNames = packageNames;
        this.label = label;
        this.appName = appName;
        this.iconRes = iconRes;
        this.smallIconRes = smallIconRes;
        // Starts checked; installed stays at its default false until refreshTargets runs.
        this.checked = true;
    }
}
