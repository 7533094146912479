// Stand-in for the interstitial ad component. The ad network is a service that is not rebuilt:
// LoadAd and ShowAd only log the call with the placement, through android.util.Log.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class MakeroidFBInterstitialAd
  implements Component
{
  private static final String LOG_TAG = "InterstitialAd";
  private final Form form;
  private String placementId;

  public MakeroidFBInterstitialAd(ComponentContainer container)
  {
    this.form = container.getForm();
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate()
  {
    return form;
  }

  public void PlacementID(String placementId)
  {
    this.placementId = placementId;
  }

  public void LoadAd()
  {
    Log.i(LOG_TAG, "LoadAd " + placementId);
  }

  public void ShowAd()
  {
    Log.i(LOG_TAG, "ShowAd " + placementId);
  }
}
