/*
 * Static entry points that turn a string resource id into text through the app context, build a
 * toast with ToastFactory and show it at once, so each call cancels any toast still showing.
 */
package unnamed;

public abstract class ToastUtils
{
	public static void showToast(int resId)
	{
		showToast(ToastFactory.getAppContext().getString(resId));
	}

	public static void showToast(String message)
	{
		ToastFactory.createDefaultToast(ToastFactory.getAppContext(), message).show();
	}

	public static void showCenteredToast(int resId)
	{
		showCenteredToast(ToastFactory.getAppContext().getString(resId));
	}

	public static void showCenteredToast(String message)
	{
		ToastFactory.createCenteredToast(ToastFactory.getAppContext(), message).show();
	}

	/**
	 * Failure only; there is no int-id form for a success result, which has to go through
	 * showResultToast with a string.
	 */
	public static void showFailureToast(int resId)
	{
		showResultToast(ToastFactory.getAppContext().getString(resId), false);
	}

	public static void showResultToast(String message, boolean success)
	{
		ToastFactory.createResultToast(ToastFactory.getAppContext(), message, success).show();
	}
}
