/*
 * Collects a feedback text and up to four images, then sends them either as a new feedback order
 * or as a comment on an existing one. onCreate reads the launch extras, restores any saved image
 * URIs and wires the photo and submit buttons. Picked images reach photoManager through
 * onActivityResult and addImage. The submit task first uploads each image in photoManager, then
 * creates or updates the feedback, and returns a string that onPostExecute turns into a toast or a
 * finish(). The static uploadCancelled flag is cleared before each submit and read by the
 * background work, which stops uploading and skips submission while it is true.
 */
package com.zensazo.android.common.feedback.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.feedback.api.FeedbackApi;
import com.zensazo.android.common.feedback.data.Order;
import com.zensazo.android.common.feedback.data.UserFeedbackComment;
import com.zensazo.android.common.feedback.data.UserFeedbackTopic;
import com.zensazo.android.common.imgactivity.data.GalleryData;
import com.zensazo.android.common.imgactivity.data.GalleryItem;
import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.network.exception.HttpStatusException;
import com.zensazo.android.common.ui.misc.TouchScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FeedbackConfigHolder;
import unnamed.AppState;
import unnamed.ApiCallback;
import unnamed.BindView;
import unnamed.BlankHighlighter;
import unnamed.BroadcastConfig;
import unnamed.BroadcastMessage;
import unnamed.ColorIds;
import unnamed.DeviceUtils2;
import unnamed.DialogButtonMessage;
import unnamed.DrawableIds;
import unnamed.FeedbackDiscardDialog;
import unnamed.FeedbackSubmitDialog;
import unnamed.FeedbackTopicStore;
import unnamed.FileUtils;
import unnamed.ImageUtils;
import unnamed.JsonUtils;
import unnamed.LayoutIds;
import unnamed.LogUtils;
import unnamed.ResultHolder;
import unnamed.StringIds;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.TouchInterceptor;
import unnamed.ArrayUtils;
import unnamed.UploadImageItem;
import unnamed.UploadImageRow;

public class FeedbackSubmitActivity extends YtkActivity
{
    /**
     * The simple class name also prefixes every extra key below, so the keys are unique to this
     * activity.
     */
    private static final String TAG = FeedbackSubmitActivity.class.getSimpleName();
    public static final String EXTRA_IS_FROM_NPS = TAG + "_is_from_nps";
    public static final String EXTRA_IS_UPDATE = TAG + "_is_update";
    public static final String EXTRA_FEEDBACK_ID = TAG + "_feedback_id";
    public static final String EXTRA_IS_FROM_WORKBOOK = TAG + "_is_from_workbook";
    public static final String EXTRA_WORKBOOK_NAME = TAG + "_workbook_name";
    
    /**
     * Bundle key for the image URIs written in onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_URIS = FeedbackSubmitActivity.class.getSimpleName() + ".uris";

    @BindView(resName = "title_bar")
    private BackBar titleBar;

    @BindView(resName = "view_touch_scroll")
    private TouchScrollView touchScrollView;

    @BindView(resName = "edit_feedback")
    EditText editFeedback;

    @BindView(resName = "container_image")
    LinearLayout imageContainer;

    @BindView(resName = "btn_select_photo")
    private TextView selectPhotoButton;

    @BindView(resName = "divider")
    private View divider;

    @BindView(resName = "btn_feedback")
    private Button submitButton;

    /**
     * Holds one item per attached image inside imageContainer; its count and item URIs drive both
     * the upload loop and the saved instance state.
     */
    UploadImageRow photoManager;

    boolean isUpdate;
    long feedbackId;
    boolean isFromNps;
    boolean isFromWorkbook;
    String workbookName;
    
    /**
     * Reports whether a touch falls inside editFeedback's on-screen rectangle; onCreate hands it
     * to touchScrollView.
     */
    private TouchInterceptor touchListener = new TouchInterceptor() {
        
        @Override
        public final boolean interceptTouch(MotionEvent event) {
            // Both getLocationOnScreen and getRawX/getRawY are screen coordinates, so they compare
            // directly; e.g. an edit box at (0,200) sized 1080x300 contains raw y 450 but not raw
            // y 550.
            editFeedback.getLocationOnScreen(editTextLocation);
            return event.getRawX() >= editTextLocation[0]
                    && event.getRawX() <= editTextLocation[0] + editFeedback.getWidth()
                    && event.getRawY() >= editTextLocation[1]
                    && event.getRawY() <= editTextLocation[1] + editFeedback.getHeight();
        }
    };
    
    /**
     * Reused on every touch so no array is allocated per event; the interceptor reads it only when
     * called, after field initialization has finished.
     */
    int[] editTextLocation = new int[2];

    /**
     * Sets the shared cancel flag and returns the value just stored.
     */
    public static boolean refreshTheme(boolean cancelled) {
        return uploadCancelled=cancelled;
    }
    /**
     * Static, so one flag is shared by every instance of this activity and by its background task.
     */
    static boolean uploadCancelled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getExtras() returns null when the launching intent has no extras, so callers must always
        // put at least one extra.
        isUpdate = intent.getExtras().getBoolean(EXTRA_IS_UPDATE);
        if (isUpdate) {
            // feedbackId is only meaningful in update mode; otherwise it keeps its default of 0.
            feedbackId = intent.getExtras().getLong(EXTRA_FEEDBACK_ID);
        }
        isFromNps = intent.getBooleanExtra(EXTRA_IS_FROM_NPS, false);
        isFromWorkbook = intent.getBooleanExtra(EXTRA_IS_FROM_WORKBOOK, false);
        if (isFromWorkbook) {
            workbookName = intent.getStringExtra(EXTRA_WORKBOOK_NAME);
        }

        // Update mode retitles the bar and clears the hint; the NPS hint applies only when not
        // updating.
        if (isUpdate) {
            titleBar.setTitle(getResources().getString(StringIds.feedback_submit_detail));
            editFeedback.setHint("");
        }
        else if (isFromNps) {
            editFeedback.setHint("哦哦~发现主人对小辉的表现不太满意，请吐槽给小辉。你的意见会帮助小辉变得更好~");
        }

        TouchScrollView.setTouchInterceptor(touchScrollView, touchListener);
        photoManager = new UploadImageRow(this, imageContainer);
        
        // Re-adds images saved by onSaveInstanceState; entries that are not Uri instances are
        // skipped.
        if (savedInstanceState != null) {
            Parcelable[] parcelables = savedInstanceState.getParcelableArray(KEY_URIS);
            if (!ArrayUtils.isEmpty(parcelables)) {
                for (Parcelable parcelable : parcelables) {
                    if (parcelable instanceof Uri) {
                        addImage((Uri)parcelable);
                    }
                }
            }
        }


        selectPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked against imageContainer's child count, so four attached
                // images block further picking.
                boolean canAdd = imageContainer.getChildCount() < 4;
                if (!canAdd) {
                    ToastUtils.showToast(getString(StringIds.feedback_tip_image_too_many, 4));
                }
                if (canAdd) {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK);
                    pickIntent.setType("image/*");
                    try {
                        // Request code 1 is matched in onActivityResult; if no app handles
                        // ACTION_PICK, the click does nothing.
                        startActivityForResult(pickIntent, 1);
                    }
                    catch (ActivityNotFoundException e) {
                        // no app can pick an image
                    }
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BlankHighlighter.hideKeyboard(FeedbackSubmitActivity.this, editFeedback);
                final String text = editFeedback.getText().toString();
                // Blank text is rejected here, before any image is uploaded or the progress dialog
                // appears.
                if (StringUtils.isBlank(text)) {
                    ToastUtils.showToast(StringIds.feedback_tip_empty);
                    return;
                }

                new AsyncTask<Void, Void, String>() {

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // Clears any earlier cancellation before the progress dialog shows and the
                        // background work starts.
                        refreshTheme(false);
                        pageHelper.showDialog(FeedbackSubmitDialog.class, null);
                    }

                    @Override
                    protected String doInBackground(Void... params) {
                        String ret = null;
                        List<UserFeedbackComment.UserFeedbackCommentAttachment> uploads = null;
                        // Each iteration first broadcasts a progress line with a 1-based index and
                        // the total, e.g. 2/3 for the second of three images, to update the dialog
                        // text.
                        for (int i = 0; i < photoManager.getCount(); i++) {
                            BroadcastMessage message = new BroadcastMessage("update.dialog.message");
                            Bundle args = new Bundle();
                            args.putString("message", "正在上传图片" + (i + 1) + "/" + photoManager.getCount());
                            message.setArguments(args);
                            pageHelper.sendBroadcast(message);
                            // Cancellation returns null, which onPostExecute treats as neither
                            // error nor success, so it only dismisses the dialog.
                            if (uploadCancelled) {
                                return ret;
                            }
                            try {
                                // The list is created lazily, so uploads stays null when there are
                                // no images.
                                if (uploads == null) {
                                    uploads = new ArrayList<UserFeedbackComment.UserFeedbackCommentAttachment>();
                                }
                                // The anonymous callback can only capture a final variable, so the
                                // list is copied into one; the callback appends each server
                                // attachment to it.
                                final List<UserFeedbackComment.UserFeedbackCommentAttachment> uploads2 = uploads;
                                UploadImageItem item = photoManager.getItem(i);
                                LogUtils.buildTag("feedback");
                                // The bitmap is decoded at most 2048x2048 before being written to
                                // a temporary JPEG.
                                Bitmap bitmap=ImageUtils.decodeBitmap(item.getUri(), 2048, 2048, true, false);
                                ApiCallback<UserFeedbackComment.UserFeedbackCommentAttachment> uploadCallback = new ApiCallback<UserFeedbackComment.UserFeedbackCommentAttachment>() {

                                    @Override
                                    public void onResult(@Nullable UserFeedbackComment.UserFeedbackCommentAttachment response) {
                                        super.onResult(response);
                                        uploads2.add(response);
                                    }
                                };
                                // Each image is written under the storage directory's feedback
                                // folder, named by the current millisecond timestamp.
                                String dir = DeviceUtils2.getStorageDir().getAbsolutePath()+"/feedback";
                                FileUtils.ensureDirectory(dir);
                                File file = saveBitmapToFile(bitmap, dir + "/" + System.currentTimeMillis() + ".jpg");
                                // When saving fails, saveBitmapToFile returns null and that image
                                // is skipped without an error.
                                if (file != null) {
                                    ResultHolder result = FeedbackApi.buildUploadImageCall(file).executeForResult(FeedbackSubmitActivity.this, uploadCallback);
                                    // Rethrown so the catch below logs it and breaks; the
                                    // remaining images are not uploaded, but the feedback is still
                                    // submitted with the attachments gathered so far.
                                    if (result.error != null) {
                                        throw result.error;
                                    }
                                }

                                uploads = uploads2;
                            }
                            catch (Throwable e) {
                                LogUtils.logException(FeedbackSubmitActivity.this, "", e);
                                break;
                            }
                        }
                        // Submission is skipped entirely if the flag was set during the uploads.
                        if (!uploadCancelled) {
                            try {
                                if (!isUpdate) {
                                    LogUtils.buildTag("feedback");
                                    Order order = new Order();
                                    // NPS takes precedence over workbook, and the workbook name is
                                    // inserted into its tag; the tag is followed by at most the
                                    // first 50 characters of the text, so an 80-character text
                                    // contributes 50 and a 10-character one all 10.
                                    String title = (isFromNps ? "［NPS］" : (isFromWorkbook ? String.format("［练习册反馈-%s］",workbookName) : "［问题反馈］"))
                                            + text.substring(0, Math.min(50, text.length()));
                                    order.setTitle(title);
                                    order.setDetails(FeedbackConfigHolder.getInstance().config.buildFeedbackDetails(""));

                                    UserFeedbackComment comment = new UserFeedbackComment();
                                    comment.setContent(text);
                                    comment.setUploads(uploads);
                                    order.setComments(Arrays.asList(comment));
                                    // On success the new topic is put at the head of the store's
                                    // list, and a list is created when the store has none.
                                    ResultHolder result = FeedbackApi.buildCreateFeedbackCall(order).executeForResult(AppState.getInstance().currentActivity, new ApiCallback<UserFeedbackTopic>() {

                                        @Override
                                        public void onSuccess(@NonNull UserFeedbackTopic response) {
                                            super.onSuccess(response);
                                            FeedbackTopicStore store = FeedbackTopicStore.getInstance();
                                            List<UserFeedbackTopic> topics = store.getTopics();
                                            if (topics == null) {
                                                topics = new ArrayList<UserFeedbackTopic>();
                                            }
                                            topics.add(0, response);
                                            store.setTopics(topics);
                                        }
                                    });
                                    if (result.error != null) {
                                        throw result.error;
                                    }
                                }
                                else {
                                    LogUtils.buildTag("feedback");
                                    UserFeedbackComment comment = new UserFeedbackComment();
                                    // Update mode sends a single comment tied to feedbackId
                                    // instead of building a new order.
                                    comment.setId(feedbackId);
                                    comment.setContent(text);
                                    comment.setUploads(uploads);
                                    ResultHolder result = FeedbackApi.buildUpdateFeedbackCall(feedbackId, comment).executeForResult(FeedbackSubmitActivity.this, new ApiCallback<Order>() {

                                        @Override
                                        public void onSuccess(@NonNull Order response) {
                                            super.onSuccess(response);
                                            // The returned order refreshes both the cached detail
                                            // and the matching topic in the store.
                                            FeedbackTopicStore.getInstance().saveOrderDetail(response.getId(), response);
                                            FeedbackTopicStore.getInstance().updateTopicFromOrder(response);
                                        }
                                    });
                                    if (result.error != null) {
                                        throw result.error;
                                    }
                                }
                                // An empty string marks success; onPostExecute finishes the
                                // activity only for exactly this value.
                                ret = "";
                            }
                            catch (HttpStatusException e) {
                                // Status 410 maps to a message saying the issue has already been
                                // closed automatically; other HTTP errors are logged and reported
                                // as a generic submit failure.
                                if (e.getStatusCode() == 410) {
                                    ret = "该问题已经自动关闭了哦~";
                                }
                                else {
                                    LogUtils.logException(FeedbackSubmitActivity.this, "", e);
                                    ret = "提交反馈失败";
                                }
                            }
                            catch (Throwable e) {
                                LogUtils.logException(FeedbackSubmitActivity.this, "", e);
                                ret = "提交反馈失败";
                            }
                        }
                        return ret;
                    }

                    @Override
                    protected void onPostExecute(String ret) {
                        super.onPostExecute(ret);
                        pageHelper.dismissDialog(FeedbackSubmitDialog.class);
                        if (StringUtils.isNotBlank(ret)) {
                            ToastUtils.showToast(ret);
                        }
                        else if ("".equals(ret)) {
                            finish();
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }
    /**
     * Writes the bitmap as JPEG at quality 90, closing the stream even when compression fails. It
     * returns the file, or null after logging any exception.
     */
    private static File saveBitmapToFile(Bitmap bitmap, String path)
    {
        File file=null;
        try{
            FileOutputStream fos = new FileOutputStream(path);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90 ,fos);
                fos.flush();
            } finally {
                fos.close();
            }
            file=new File(path);
        }catch (Exception e) {
            LogUtils.logException(TAG,"",e);
        }
        return file;
    }
    @Override
    public final void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyTextColor(editFeedback, ColorIds.feedback_text_002);
        getThemePlugin().applyHintTextColor(editFeedback, ColorIds.feedback_text_001);
        getThemePlugin().applyTextColor(selectPhotoButton, ColorIds.feedback_text_004);
        getThemePlugin().applyBackgroundWithContext(divider, ColorIds.feedback_bg_001);
        getThemePlugin().applyBackground(submitButton, DrawableIds.ytkui_selector_bg_btn);
        getThemePlugin().applyTextColor(submitButton, ColorIds.ytkui_text_btn);
    }

    @Override
    public final int getLayoutResId() {
        return LayoutIds.feedback_activity_submit;
    }

    @Override
    public final int getBackgroundResId() {
        return FeedbackConfigHolder.getInstance().config.getWindowBackgroundColorId();
    }

    /**
     * Nothing is written when there are no images, so onCreate then finds no array and restores
     * nothing.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoManager != null && photoManager.getCount() > 0)
        {
        	Uri [] uris = new Uri[photoManager.getCount()];
        	for (int i = 0;i<photoManager.getCount();i++){
        		uris[i] = photoManager.getItem(i).getUri();
        	}
        	outState.putParcelableArray(KEY_URIS,uris);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled pick, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 1: image picked from the system gallery, 2: result of the image gallery screen
            if (requestCode == 1) {
                addImage(data.getData());
            }
            else if (requestCode == 2) {
                try {
                    // The gallery screen returns its full image list as JSON, so every existing
                    // item is cleared and rebuilt from it; parse or bind errors are silently
                    // dropped.
                    GalleryData gallery = JsonUtils.fromJson(data.getStringExtra("gallery_data"), GalleryData.class);
                    photoManager.clearItems();
                    for (int i = 0; i < gallery.getCount(); i++) {
                        GalleryItem item = gallery.getItem(i);
                        int width = UploadImageRow.getItemWidth();
                        photoManager.addItem(width, width).bindItem(item, width, width);
                    }
                }
                catch (Exception e) {
                }
            }
        }
        // super is called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds a square item sized by the row's item width and loads the image at twice that size.
     */
    private UploadImageItem addImage(Uri uri) {
        int width = UploadImageRow.getItemWidth();
        UploadImageItem uploadItem = photoManager.addItem(width, width);
        uploadItem.loadLocalImage(uri.toString(), width * 2, width * 2);
        return uploadItem;
    }

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        // Registers this activity for dialog button clicks so onBroadcast can react to
        // FeedbackDiscardDialog.
        return super.onCreateBroadcastConfig().addListener("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            DialogButtonMessage message = new DialogButtonMessage(intent);
            // A button click reported for the discard dialog closes the screen; clicks from other
            // dialogs are ignored.
            if (message.isFor(this, FeedbackDiscardDialog.class)) {
                finish();
            }
        }
        else {
            super.onBroadcast(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press with unsent text or any attached image asks for confirmation instead of
        // leaving straight away.
        boolean showDialog = StringUtils.isNotBlank(editFeedback.getText().toString()) || imageContainer.getChildCount() > 0;
        if (showDialog) {
            pageHelper.showDialog(FeedbackDiscardDialog.class, null);
        }
        else {
            super.onBackPressed();
        }
    }
}
