package unnamed;

public abstract class ToastUtils
{
	/**
	 * Overloads taking resId resolve the string through the application context, so they work
	 * without an Activity.
	 */
	public static void showToast(int resId)
	{
		// The result is discarded. The call only makes sure the ToastFactory singleton exists, and
		// every method here repeats it.
		ToastFactory.getInstance();
		showToast(ToastFactory.getAppContext().getString(resId));
	}

	public static void showToast(String message)
	{
		ToastFactory.getInstance();
		ToastFactory.createDefaultToast(ToastFactory.getAppContext(), message).show();
	}

	public static void showCenteredToast(int resId)
	{
		ToastFactory.getInstance();
		showCenteredToast(ToastFactory.getAppContext().getString(resId));
	}

	public static void showCenteredToast(String message)
	{
		ToastFactory.getInstance();
		ToastFactory.createCenteredToast(ToastFactory.getAppContext(), message).show();
	}

	public static void showFailureToast(int resId)
	{
		ToastFactory.getInstance();
		showResultToast(ToastFactory.getAppContext().getString(resId), false);
	}

	public static void showResultToast(String message, boolean success)
	{
		ToastFactory.getInstance();
		ToastFactory.createResultToast(ToastFactory.getAppContext(), message, success).show();
	}
}
