/*
 * Shows the stored message as a short toast when run, using the service as the context.
 */
package com.mivorio.dev345680.app513503;

import android.widget.Toast;

final class ToastMessageRunnable implements Runnable {
  String message;
  final RssService service;
  public ToastMessageRunnable(RssService service, String message) {
    this.service = service;
    this.message = message;      
  }
  @Override
  public final void run() {
    Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
  }
}
