/*
 * The four playback states: stopped, preparing, playing and paused.
 */
package com.mivorio.dev345680.app513503;

enum PlaybackState {
  Stopped,
  Preparing,
  Playing,
  Paused
}
