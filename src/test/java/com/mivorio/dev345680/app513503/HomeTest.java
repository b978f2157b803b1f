/*
 * Covers the home screen and the smaller pieces it uses. The section list with its
 * background-loaded icons is checked, and a tap must open the matching feed activity, while an
 * unknown name starts nothing. SlidingPanel must end GONE and keep that through a parcel round
 * trip. FallbackAdManager's static index must move only when a container is given, and reset to 0.
 */
package com.mivorio.dev345680.app513503;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

  /**
   * Waits for the icon loader thread first, then idles the main looper, so icons posted back from
   * that thread are set on their rows.
   */
  private static void deliverIcons(ListView list) throws InterruptedException {
    ((BaseListAdapter) list.getAdapter()).iconLoader.loaderThread.join();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void homeListsSectionsWithIconsAndOpensTheTappedOne() throws Exception {
    Main main = Robolectric.setupActivity(Main.class);
    ListView list = main.getListView();
    deliverIcons(list);
    assertEquals(5, list.getChildCount());
    String[] titles = {"News", "Technology", "Science", "Sports", "Culture"};
    for (int i = 0; i < 5; i++) {
      View row = list.getChildAt(i);
      assertEquals(titles[i], ((TextView) row.findViewById(R.id.row_title)).getText().toString());
      assertNotNull(((ImageView) row.findViewById(R.id.row_icon)).getDrawable());
    }
    // A row shown again gets its icon from the cache.
    View row = list.getAdapter().getView(2, null, list);
    deliverIcons(list);
    assertNotNull(((ImageView) row.findViewById(R.id.row_icon)).getDrawable());

    // Position 2 is Science, which opens Rss71920.
    list.performItemClick(list.getChildAt(2), 2, 2);
    assertEquals(Rss71920.class.getName(),
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void unknownSectionStartsNothing() {
    Main main = Robolectric.setupActivity(Main.class);
    ActivityLauncher.launchActivityByName(main, "Missing", "Missing");
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  @Test
  public void slidingPanelHidesAfterSlideOutAndKeepsItsStateAcrossSaveRestore() {
    Main main = Robolectric.setupActivity(Main.class);
    SlidingPanel panel = new SlidingPanel(main, null);
    // Attaching and idling gives the panel a layout, so the animation has a height to move
    // through.
    main.addContentView(panel, new ListView.LayoutParams(100, 100));
    shadowOf(Looper.getMainLooper()).idle();
    panel.slideOut();
    // One second covers the 300 ms animation, so its end listener has run.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    assertEquals(View.GONE, panel.getVisibility());

    Parcel parcel = Parcel.obtain();
    panel.onSaveInstanceState().writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    // Reading back through the Creator checks that both write and read keep the same order.
    Parcelable restored = (Parcelable) SlidingPanel.SavedState.CREATOR.createFromParcel(parcel);
    SlidingPanel other = new SlidingPanel(main, null);
    other.onRestoreInstanceState(restored);
    assertEquals(View.GONE, other.getVisibility());
  }

  @Test
  public void fallbackIndexMovesOnlyWithAnAdHouseAndResets() {
    Main main = Robolectric.setupActivity(Main.class);
    FallbackAdManager manager = new FallbackAdManager();
    // The index is static and outlives one manager, so it is reset before the first check.
    manager.resetFallbackIndex();
    // With a null container the index stays at 0.
    manager.showNextFallbackNetwork(main, null);
    assertEquals(0, (int) ReflectionHelpers.getStaticField(FallbackAdManager.class, "currentFallbackIndex"));
    manager.showNextFallbackNetwork(main, new FrameLayout(main));
    // Each call with a container moves the index by one, giving 2.
    manager.showNextFallbackNetwork(main, new FrameLayout(main));
    assertEquals(2, (int) ReflectionHelpers.getStaticField(FallbackAdManager.class, "currentFallbackIndex"));
    manager.resetFallbackIndex();
    assertEquals(0, (int) ReflectionHelpers.getStaticField(FallbackAdManager.class, "currentFallbackIndex"));
  }
}
