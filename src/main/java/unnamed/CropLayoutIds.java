package unnamed;

/**
 * Layout ids of the image crop library.
 */
public final class CropLayoutIds {

    // region: Layout Ids

    /** The Id of the crop image fragment. */
    public static final int ytkimagecrop_fragment_crop_image = R.layout.ytkimagecrop_fragment_crop_image;

    /** The Id of the crop image view layout. */
    public static final int ytkimagecrop_crop_image_view = R.layout.ytkimagecrop_crop_image_view;
    // endregion
}
