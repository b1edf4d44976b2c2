/*
 * Abstract fragment contract combining the theme, permission, module-host and broadcast roles with
 * access to the hosting YtkActivity.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.zensazo.android.common.base.activity.YtkActivity;

public abstract class BaseFragment
        extends Fragment
        implements ThemeAware, PermissionCallback, ModuleHost, BroadcastListener, ViewHolderMarker {

    public abstract YtkActivity getYtkActivity();

}
