package unnamed;

/**
 * Tells the user how a share ended. Set by ShareTargets.shareTo before a share goes out; WXEntryActivity reports
 * the WeChat answer to it through ShareResultCallback.
 */
final class ShareToastListener implements ToastListener {

    @Override
    public final void onSuccess() {
        ToastUtils.showToast("分享成功");
    }

    @Override
    public final void onFailure() {
        ToastUtils.showToast("分享失败");
    }

    @Override
    public final void onCancel() {
        ToastUtils.showToast("分享已取消");
    }

    @Override
    public final void onFinish() {
    }
}
