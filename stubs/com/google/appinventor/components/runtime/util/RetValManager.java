// Stand-in for the App Inventor component runtime's RetValManager, the REPL's channel back to its
// editor. The editor is a service that is not rebuilt: an error sent to it is only logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public final class RetValManager
{
  private static final String LOG_TAG = "RetValManager";

  private RetValManager() {}

  public static void sendError(String error)
  {
    Log.e(LOG_TAG, error == null ? "(null)" : error);
  }
}
