/*
 * Launcher screen: a list of section titles where a tap starts the activity named at the same
 * index of the class-name array. Each lifecycle step is also passed on to FallbackAdManager.
 */
package com.mivorio.dev345680.app513503;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * The launcher: lists the sections and opens the one tapped.
 */
public final class Main extends ListActivity implements ClassNameProvider {

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FallbackAdManager.dispatchOnCreate(this);
    setListAdapter(new ListBackgroundAdapter(this));
  }

  @Override
  protected final void onResume() {
    super.onResume();
    FallbackAdManager.dispatchOnResume(this);
  }

  @Override
  protected final void onPause() {
    // The ad manager is told before super.onPause, just as it is told after super.onResume.
    FallbackAdManager.dispatchOnPause(this);
    super.onPause();
  }

  @Override
  protected final void onListItemClick(ListView list, View view, int position, long id) {
    // The titles and the class names are parallel resource arrays: index i in one must match index
    // i in the other, or a tap opens the wrong section or runs past the end of the array.
    ActivityLauncher.launchActivityByName(this, getClassNamesArray(this)[position],
        (String) getListAdapter().getItem(position));
  }

  @Override
  public final String[] getClassNamesArray(Context context) {
    return context.getResources().getStringArray(R.array.activity_000_classes);
  }
}
