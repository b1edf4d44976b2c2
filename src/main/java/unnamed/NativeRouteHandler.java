/*
 * Fixes NativeHandler's route data type to Object, passing the app name straight through.
 */
package unnamed;

final class NativeRouteHandler extends NativeHandler<Object> {
	public NativeRouteHandler(String app) {
		super(app);
	}
}
