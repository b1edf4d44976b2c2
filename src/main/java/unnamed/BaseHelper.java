package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public abstract class BaseHelper {

    /**
     * Draws a view, already laid out, into a new bitmap of its size.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
