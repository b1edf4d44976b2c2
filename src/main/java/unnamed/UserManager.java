/*
 * Holds the current user's identity for the app: the account from the general prefs, and the login
 * user, trial user and profile from the user store. Lookups such as isLoggedIn, getUserId and
 * getName go through the lazy getters. setProfile and clearTrialUser write both the field and the
 * store, so the two stay in step. loginUser and profile are also set directly by
 * SessionManager.logout.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.vallenix.android.zebripoetry.data.Profile;
import com.vallenix.android.zebripoetry.data.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the account, login user, trial user and profile. Each is read lazily from
 * the preference stores at most once while its loaded flag stays true.
 */
public class UserManager extends BaseManager {
    private static volatile UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private UserManager() {
        listeners = new ArrayList<>();
    }

    public String account;
    /**
     * After a load the flag stops any reread; the account read defaults to the empty string, so
     * once loaded the field is never null.
     */
    private boolean accountLoaded;
    public final String getAccount() {
        // Double-checked: the outer test skips the lock once loaded, and the inner test skips the
        // read when another thread has already loaded the value.
        if (account == null && !accountLoaded) {
            synchronized (this) {
                if (account == null) {
                    account = VersionManager.getPrefs().getString(KEY_ACCOUNT, "");
                    accountLoaded = true;
                }
            }
        }

        return account;
    }

    public User loginUser;
    private boolean loginUserLoaded;
    public final User getLoginUser() {
        // Once the flag is true, a null login user is returned as null without reading the store
        // again.
        if (loginUser == null  && !loginUserLoaded) {
            synchronized (this) {
                if (loginUser == null) {
                    loginUser = VersionManager.getObject(VersionManager.getUserStore(), KEY_LOGIN_USER, User.class);
                    loginUserLoaded = true;
                }
            }
        }

        return loginUser;
    }

    public User trialUser;
    private boolean trialUserLoaded;
    private User getTrialUser() {
        if (trialUser == null  && !trialUserLoaded) {
            synchronized (this) {
                if (trialUser == null) {
                    trialUser = VersionManager.getObject(VersionManager.getUserStore(), KEY_TRIAL_USER, User.class);
                    trialUserLoaded = true;
                }
            }
        }

        return trialUser;
    }

    /**
     * After this, getTrialUser returns null whether or not it had loaded before, since the stored
     * entry is gone too.
     */
    public final void clearTrialUser() {
        trialUser = null;
        PrefHelper.removeAndCommit(VersionManager.getUserStore(), KEY_TRIAL_USER);
    }

    Profile profile;
    private boolean profileLoaded;

    private List<Object> listeners;

    @Nullable
    public final Profile getProfile() {
        if (profile == null  && !profileLoaded) {
            synchronized (this) {
                if (profile == null) {
                    profile = VersionManager.getObject(VersionManager.getUserStore(), KEY_PROFILE, Profile.class);
                    profileLoaded = true;
                }
            }
        }

        return profile;
    }

    public final void setProfile(@Nullable Profile profile) {
        this.profile = profile;
        // Null removes the stored profile, so a later lazy load finds nothing; any other value is
        // saved under the same key getProfile reads.
        if (profile == null) {
            PrefHelper.removeAndCommit(VersionManager.getUserStore(), "user.profile");
        } else {
            VersionManager.saveObject(VersionManager.getUserStore(), KEY_PROFILE, profile);
        }

        notifyListeners();
    }

    public final String getAvatarId() {
        Profile profile = getProfile();
        // Returns the empty string rather than null when there is no profile.
        return profile != null ? profile.getAvatarId() : "";
    }

    public final String getName() {
        Profile profile = getProfile();
        return profile != null ? profile.getName() : "";
    }


    // the listeners are walked through, but nothing is called on them
    final void notifyListeners() {
        for (final Object listener : listeners) {
        }
    }

    public final boolean isLoggedIn() {
        return getLoginUser() != null;
    }

    public final int getUserId() {
        // Uses the login user's id when there is one, otherwise the trial user's id. Example: with
        // no login user and a trial user of id 42 the result is 42; with neither, the result is
        // -1.
        int userId = (getLoginUser() == null) ? -1 : loginUser.getId();
        if (userId == -1) {
            userId = getTrialUserId();
        }
        return userId;
    }

    public final boolean hasTrialUser() {
        return getTrialUser() != null;
    }

    public final int getTrialUserId() {
        // -1 means no trial user is stored.
        return (getTrialUser() == null) ? -1 : trialUser.getId();
    }

    private static final String KEY_ACCOUNT = "user.account";
    private static final String KEY_LOGIN_USER = "login.user";
    private static final String KEY_PROFILE = "user.profile";
    private static final String KEY_TRIAL_USER = "trial.user";
}
