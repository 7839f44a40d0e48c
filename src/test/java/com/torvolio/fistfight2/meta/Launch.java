/*
 * Starts the main activity, lets 300 ms of main-looper time pass and prints the text of every
 * visible TextView depth-first. It then measures, lays out and draws the whole window at a fixed
 * 720 by 1280 into an ARGB_8888 bitmap saved as PNG.
 */
package com.torvolio.fistfight2.meta;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The start: launches shootAndroid with Robolectric as the host, prints the texts on the screen
// and writes a PNG of the window to target/launch.png. Run: mvn -B test -Dtest=Launch
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        shootAndroid activity = Robolectric.buildActivity(shootAndroid.class).setup().get();
        // Advances the paused main looper so work posted during start-up has run before the screen
        // is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View window = activity.getWindow().getDecorView();
        printTexts(window);
        // Exact measure specs fix the picture size whatever screen Robolectric emulates.
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped with all its children, matching what the screen shows.
        if (view.getVisibility() != View.VISIBLE) return;
        // Subclasses of TextView, such as buttons, print their text too.
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
