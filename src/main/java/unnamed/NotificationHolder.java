/*
 * Wraps a built notification together with the application context, so it can be posted later by
 * id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * 这是一个包装类, 封装了Notification的展示方式
 */
public final class NotificationHolder {

	private Context appContext;
	private Notification notification;

	/* package */NotificationHolder(Context context, Notification notification) {
		// Keeping the application context rather than the passed one avoids holding a
		// shorter-lived context such as an Activity.
		appContext = context.getApplicationContext();
		this.notification = notification;
	}

	/**
	 * 显示一个通知
	 * 
	 * @param id 标识id (当id相同时, 前一个通知将被新的通知覆盖)
	 */
	public final void show(int id) {
		if (notification != null) {
			((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
		}
	}
}
