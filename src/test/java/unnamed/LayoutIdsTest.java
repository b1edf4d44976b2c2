/*
 * Checks that the numeric layout constant LayoutIds.ytktoast can be inflated with a plain
 * Application and holds the views the toast code finds through ViewIds. The test config uses the
 * base Application class, so the app's own start-up does not run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutIdsTest {

    @Test
    public void toastLayoutInflatesByItsNumericIdWithTheViewsTheCodeLooksUp() {
        // The id is pinned to its exact value, so any change to the constant fails here first.
        assertEquals(2130903203, LayoutIds.ytktoast);
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(LayoutIds.ytktoast, null);
        // The toast code needs its root as a LinearLayout and its message view as a TextView, so
        // the checks test the class and not just that the views exist.
        assertTrue(view.findViewById(ViewIds.root_layout) instanceof LinearLayout);
        assertTrue(view.findViewById(ViewIds.ytktoast_message_text) instanceof TextView);
    }
}
