/*
 * Starts the app's portal, community and message screens. Every method builds an explicit intent
 * for one activity, adds any extras it needs and starts it from the given context or activity.
 * Feed and recitation work objects travel as JSON strings under the extras keys their target
 * activities define.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.activity.portal.LoginActivity;
import com.vallenix.android.zebripoetry.activity.portal.WelcomeActivity;
import com.vallenix.android.zebripoetry.community.activity.CommunityNewReciteWorkActivity;
import com.vallenix.android.zebripoetry.community.activity.CommunityWorkDetailActivity;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.data.RecitationWork;
import com.vallenix.android.zebripoetry.misc.activity.MessageListActivity;

public final class Navigator extends BaseNavigator {

	public static void openLogin(Activity activity) {
		Intent intent = new Intent(activity, LoginActivity.class);
		// Started for a result with request code 1001, so the login outcome returns to this
		// activity.
		activity.startActivityForResult(intent, 1001);
	}

	public static void openHome(Context context) {
		Intent intent = new Intent(context, HomeActivity.class);
		context.startActivity(intent);
	}

	public static void openWelcome(Activity activity) {
		Intent intent;
		// Called from the welcome screen, this moves on to home; from anywhere else it returns to
		// the welcome screen.
		if (activity instanceof WelcomeActivity) {
			intent = new Intent(activity, HomeActivity.class);
		} else {
			intent = new Intent(activity, WelcomeActivity.class);
			// CLEAR_TOP finishes the activities above an existing welcome screen in the task
			// instead of stacking a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		activity.startActivity(intent);
		// No enter animation, while the leaving screen fades out.
		activity.overridePendingTransition(0, android.R.anim.fade_out);
	}

	public static void openWorkDetail(
			Context context,
			Feed feed) {
		Intent intent = new Intent(context, CommunityWorkDetailActivity.class);
		// The feed is sent as JSON, since the intent carries it as a string extra.
		intent.putExtra(CommunityWorkDetailActivity.EXTRA_FEED, feed.writeJson());
		context.startActivity(intent);
	}

	public static void openNewReciteWork(Context context,int poetryId, RecitationWork work) {
		Intent intent = new Intent(context, CommunityNewReciteWorkActivity.class);
		intent.putExtra(CommunityNewReciteWorkActivity.POETRY_ID_EXTRA,  poetryId);
		// The work is passed as JSON next to the poetry id; a null work would fail here.
		intent.putExtra(CommunityNewReciteWorkActivity.WORK_EXTRA, work.writeJson());
		context.startActivity(intent);
	}
	
	public static void openMessageList(Context context) {
		Intent intent = new Intent(context, MessageListActivity.class);
		context.startActivity(intent);
	}

}
