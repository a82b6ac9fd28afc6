/*
 * Not an AppTest subclass, so it starts and stops its own server and calls AppTest's helpers
 * statically. Nothing is asserted beyond the wait for the two titles.
 */
package com.elrenix.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.StubServer;

import com.elrenix.app.activity.MainActivity;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: StubServer on 8080 (the address settings.json names), MainActivity launched, its
 * texts printed and the screen saved to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(8080);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppTest.waitFor(() -> AppTest.texts(activity).containsAll(List.of("Harbor Police", "The Archive")));
            List<String> texts = AppTest.texts(activity);
            System.out.println("On screen: " + String.join(" | ", texts));
            View screen = activity.getWindow().getDecorView();
            // NATIVE graphics mode makes draw() put real pixels into the bitmap. createBitmap
            // throws if the decor view still has zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // FileOutputStream throws if the target folder does not exist. PNG ignores the quality
            // of 100.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/screen.png");
        } finally {
            // Stopping in finally frees port 8080 even when the wait fails.
            server.stop();
        }
    }
}
