/*
 * Renders Screen1 off-device under Robolectric's native graphics and saves it as a PNG. The
 * activity is built and set up, then its content view is measured, laid out and drawn at a fixed
 * 480 by 240 pixels onto a white bitmap, and the bitmap is written to target/screen1.png.
 */
package co.com.ixdetro.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: builds Screen1 and writes what its screen shows to target/screen1.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen1 {
    @Test
    public void show() throws Exception {
        Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
        View content = screen.findViewById(android.R.id.content);
        // Both specs are EXACTLY, so the content takes the bitmap's size whatever its children ask
        // for; layout must follow measure, and draw needs both.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 240);
        Bitmap bitmap = Bitmap.createBitmap(480, 240, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts transparent, so erasing it to white gives the views an
        // opaque background.
        bitmap.eraseColor(Color.WHITE);
        content.draw(new Canvas(bitmap));
        File png = new File("target/screen1.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png.getAbsolutePath());
    }
}
