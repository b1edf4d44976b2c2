package unnamed;

/** Told when CropImageView.startCrop has saved the cropped image, or failed. */
public interface CropCompleteListener {

    void onCropComplete(CropResult result);
}
