/*
 * Builds a message telling the user which permissions to enable in the app settings, based on bit
 * flags passed in the arguments. Its positive button dismisses the dialog, opens this app's system
 * details page and broadcasts "permission.setting". Its negative button uses the inherited cancel
 * path.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionRationaleDialog extends CommonDialog
{

  // flags: 1 phone, 2 storage, 4 camera, 8 microphone
  @Override
  public final String getDesc(){
    // Permission names are joined in the order camera, phone, microphone, storage, not in bit
    // order. For example, flags 13 (8+4+1) give "摄像头和电话和麦克风".
    int permission = getPermissionFlags();
    StringBuilder permStr = new StringBuilder("请在“设置-应用-学习宝-权限”中开启");
    String temStr = null;
    if ((permission&4)>0)
      temStr = "摄像头";

    if ((permission&1)>0)
      temStr = (temStr==null)?"电话":temStr+"和电话";

    if ((permission&8)>0)
      temStr = (temStr==null)?"麦克风":temStr+"和麦克风";

    if ((permission&2)>0)
      temStr = (temStr==null)?"存储空间":temStr+"和存储空间";

    permStr.append(temStr).append("权限，以正常使用");

    String featureName = null;

    // The feature name is chosen by priority: phone or storage first, then camera, then
    // microphone. Flags 13 therefore end with the first label, even though camera is set.
    if (((permission&1)>0)||((permission&2)>0)){
      featureName="学习宝";
    }else if ((permission&4)>0){
      featureName = "拍照功能";
    }else if ((permission&8)>0){
      featureName = "录音功能";
    }
    permStr.append(featureName);

    return permStr.toString();
  }

  /**
   * Reads the "permission.request.code" argument, which defaults to 0 when the key is absent.
   */
  private int getPermissionFlags(){
    return getArguments().getInt("permission.request.code", 0);
  }

  @Override
  public final String getPositiveText() {
    return "去设置";
  }

  @Override
  public final void onPositiveClick(){
    super.onPositiveClick();

    // Targets the details page of this app's own package, built as "package:" plus the package
    // name from the context.
    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    localIntent.setData(Uri.parse("package:" + getContext().getPackageName()));
    startActivity(localIntent);

    // The broadcast is sent only after startActivity returns. If no activity handles the intent,
    // startActivity throws and nothing is sent.
    AppState.broadcast("permission.setting", null);
  }

  @Override
  public final String getNegativeText() {
    return getString(StringIds.ytkfdialog_cancel);
  }

  @Override
  protected final void onNegativeClick(){
    // Runs the inherited negative handling first, then checks whether the phone or storage bit is
    // set.
    super.onNegativeClick();

    int permission = getPermissionFlags();
    if (((permission&1)>0)||((permission&2)>0))
    {
      getActivity();
    }
  }

}
