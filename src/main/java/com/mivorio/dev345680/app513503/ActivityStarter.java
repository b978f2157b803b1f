/*
 * Holds an activity and an intent so that the start can be handed around as a Runnable and run
 * later, as ActivityTransition.start does.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent's activity from the given activity when it runs.
 */
final class ActivityStarter implements Runnable {
  final Activity activity;
  final Intent intent;

  ActivityStarter(Activity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public final void run() {
    activity.startActivity(intent);
  }
}
