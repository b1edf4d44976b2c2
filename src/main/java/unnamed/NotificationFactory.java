/*
 * Builds an auto-cancelling notification from the public title, text, ticker and intent fields,
 * then wraps it in a NotificationHolder for display. build resolves the small icon by resource
 * name through getResourceId and falls back to a system icon. It loads the large icon from a
 * bundled drawable file.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

/**
 * Notification构造工厂
 * 
 * 封装了Notification创建时的一些操作, 提供更简洁统一的操作方式
 */
public final class NotificationFactory {

	private Uri sound;
	private long[] vibratePattern;
	public String contentTitle;
	public String contentText;
	public String ticker;
	public PendingIntent contentIntent;

	/**
	 * 构造该通知的持有体
	 * 
	 * @return 持有体
	 */
	public NotificationHolder build(Context context) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setAutoCancel(true);
		builder.setContentIntent(contentIntent);
		builder.setTicker(ticker);
		int smallIcon = getResourceId(context, "com_sina_weibo_sdk_weibo_logo", "drawable");
		// getResourceId returns 0 when the name is not found or the package lookup fails, which
		// selects the platform info icon.
		if (smallIcon <= 0) {
			smallIcon = android.R.drawable.ic_dialog_info;
		}
		builder.setSmallIcon(smallIcon);
		builder.setWhen(System.currentTimeMillis());
		// Sound and vibration are applied only when set; otherwise the builder's defaults stay in
		// place.
		if (sound != null) {
			builder.setSound(sound);
		}
		if (vibratePattern != null) {
			builder.setVibrate(vibratePattern);
		}
		// The loaded drawable is cast to BitmapDrawable because setLargeIcon takes a Bitmap.
		BitmapDrawable largeIcon = (BitmapDrawable) ResourceLoader.loadDrawable(context, "weibosdk_notification_icon.png");
		builder.setLargeIcon(largeIcon.getBitmap());
		builder.setContentTitle(contentTitle);
		builder.setContentText(contentText);
		Notification notification = builder.build();
		NotificationHolder holder = new NotificationHolder(context, notification);
		return holder;
	}

	private static int getResourceId(Context context, String resName, String resType) {
		String packageName = context.getApplicationContext().getPackageName();
		PackageManager pm = context.getPackageManager();
		Resources res = null;
		int result = 0;
		try {
			res = pm.getResourcesForApplication(packageName);
			// getIdentifier yields 0 for an unknown name.
			result = res.getIdentifier(resName, resType, packageName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}

		return result;
	}
}
