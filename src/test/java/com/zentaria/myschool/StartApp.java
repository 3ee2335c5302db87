/*
 * Drives the app from its launch screen through every screen it opens, with no user input. It
 * points the app's server address at a local test server and builds Splash. It then keeps running
 * the main looper until the current screen starts another activity, records the current screen,
 * and builds the screen that Intent names. The chain ends when a screen starts nothing within the
 * wait or after ten screens. The server is stopped in the finally block even if a screen fails to
 * build.
 */
package com.zentaria.myschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zentaria.myschool.activities.Splash;
import com.zentaria.myschool.networkUtils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.SchoolServer;

/**
 * Starts the app in its host: the school server stand-in on a free loopback port, then Splash under
 * Robolectric, following each screen it opens. Prints every screen's activity and visible texts and
 * saves a PNG of it under target/start/. Run: mvn test -Dtest=StartApp (the normal test run skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SchoolServer server = SchoolServer.start(0);
        // Assigned before any screen is built, so every screen built afterwards sees the local
        // server's address in this static field.
        Config.SERVER_URL = server.baseUrl();
        System.out.println("School server stand-in at " + server.baseUrl());
        File folder = new File("target/start");
        // Creates target/start and any missing parents; an existing folder is simply kept.
        folder.mkdirs();
        try {
            Activity activity = Robolectric.buildActivity(Splash.class).setup().get();
            // The ten-screen cap ends screens that keep starting one another; a null activity
            // means the previous screen started nothing within the wait.
            for (int screen = 1; activity != null && screen <= 10; screen++) {
                // The screen is drawn only after this wait, so its picture and texts show it after
                // its queued work has run, not its first frame.
                Intent next = waitForNextScreen(activity);
                show(activity, new File(folder, screen + "-" + activity.getClass().getSimpleName() + ".png"));
                // Building with the started Intent itself passes its extras to the next screen, as
                // a real start would.
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static Intent waitForNextScreen(Activity activity) throws InterruptedException {
        // Sixty rounds with 50 ms sleeps give other threads about three seconds of real time to
        // post results back to the main looper.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric removes the Intent it returns, so each started screen is followed once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        for (String text : AppTestSupport.texts(root)) if (!text.isEmpty()) System.out.println("   " + text);
        // Real pixels come from the native graphics mode set on the class; the bitmap is the size
        // of the window's decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getPath());
    }
}
