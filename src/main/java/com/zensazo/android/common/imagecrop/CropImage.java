package com.zensazo.android.common.imagecrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;

import unnamed.CropImageBuilder;
import unnamed.CropResult;

/**
 * Entry points of the crop library: pick a photo from the camera or the gallery (request 200),
 * crop it in CropImageActivity (request 203; result 204 on error, 205 to retake) and read the
 * result.
 */
public final class CropImage {

    public enum PickPhotoType {
        CAMERA, GALLERY
    }

    private CropImage() {
    }

    /**
     * Starts the camera, which writes the photo to the capture file, or the gallery; the result
     * comes back to the activity with request code 200.
     */
    public static void pickPhoto(Activity activity, PickPhotoType type) {
        Intent intent;
        if (type == PickPhotoType.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureImageOutputUri(activity));
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        activity.startActivityForResult(intent, 200);
    }

    /**
     * The picked image: the gallery's data uri, else the camera's capture file.
     */
    public static Uri getPickedImageUri(Context context, Intent data) {
        if (data != null && data.getData() != null
                && !MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction())) {
            return data.getData();
        }
        return getCaptureImageOutputUri(context);
    }

    private static Uri getCaptureImageOutputUri(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return Uri.fromFile(new File(dir, "pickImageResult.jpeg"));
    }

    public static CropImageBuilder newCropBuilder(Uri uri) {
        return new CropImageBuilder(uri);
    }

    /**
     * The result CropImageActivity sent back, or null.
     */
    public static CropResult getCropResult(Intent data) {
        return data != null ? (ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
    }

    /**
     * CropResult that travels in the result intent.
     */
    public static final class ActivityResult extends CropResult implements Parcelable {

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };

        public ActivityResult(Uri uri, Exception error, float[] cropPoints, Rect cropRect, int rotation, int sampleSize) {
            super(uri, error, cropPoints, cropRect, rotation, sampleSize);
        }

        ActivityResult(Parcel in) {
            super((Uri) in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable(),
                    in.createFloatArray(), (Rect) in.readParcelable(Rect.class.getClassLoader()),
                    in.readInt(), in.readInt());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
            dest.writeFloatArray(cropPoints);
            dest.writeParcelable(cropRect, flags);
            dest.writeInt(rotation);
            dest.writeInt(sampleSize);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
