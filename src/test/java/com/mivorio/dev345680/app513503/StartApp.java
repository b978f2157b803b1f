/*
 * Starts the launcher activity under Robolectric with native graphics so real pixels are drawn,
 * waits for the list's icon loader thread, prints each adapter item's toString, then renders the
 * window to a PNG.
 */
package com.mivorio.dev345680.app513503;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the launcher activity, prints the rows it shows and saves
 * the screen as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    Main main = Robolectric.setupActivity(Main.class);
    ListView list = main.getListView();
    ((BaseListAdapter) list.getAdapter()).iconLoader.loaderThread.join();
    // The join must come first, because idle only runs messages already queued on the main looper,
    // so anything the loader thread posted later would miss both the printout and the image.
    shadowOf(Looper.getMainLooper()).idle();
    for (int i = 0; i < list.getCount(); i++) {
      System.out.println("row " + i + ": " + list.getAdapter().getItem(i));
    }
    View screen = main.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The path is relative to the working directory, so this throws FileNotFoundException if the
    // target folder does not exist.
    FileOutputStream out = new FileOutputStream("target/home.png");
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();
    System.out.println("screen saved: target/home.png");
  }
}
