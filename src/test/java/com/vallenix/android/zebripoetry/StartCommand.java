package com.vallenix.android.zebripoetry;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;
import unnamed.AppTestSupport;

/**
 * The README's start command (not a test: surefire's default includes skip this name):
 *   mvn -B -ntp test -Dtest=StartCommand
 * starts the stand-in, has Robolectric create the manifest's application, launches the launcher activity, follows
 * the app to the home screen, prints the texts it shows and writes target/start-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartCommand {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        AppTestSupport.waitFor(() -> server.log.stream().anyMatch(r -> r.contains("messages/notification")));
        AppTestSupport.waitFor(() -> false);
        for (String request : server.log) {
            System.out.println("stand-in: " + request);
        }
        View root = home.getWindow().getDecorView();
        System.out.println("screen: " + home.getClass().getName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // the build directory (target/ by default), where the build also put the stand-in's keystore
        File png = new File(new File(System.getProperty("standin.keystore")).getParentFile(), "start-home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
