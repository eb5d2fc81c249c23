/*
 * Shows Appodeal interstitials and videos and passes user age and gender to the SDK. Show requests
 * go through a lazily created static Impl, which posts the work to the activity's UI thread and
 * tracks whether an interstitial request is still pending. Any error thrown there becomes an
 * analytics error event and a warning log. The pending flag is cleared when the interstitial is
 * shown, when it fails to load, or when onResume is called.
 */
package com.valvoro.client.j2me.services.advertisement.appodeal;

import android.util.Log;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.UserSettings;
import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.renlano.client.android2me.bridge.advertisement.appodeal.AppodealBridge;

public class AppodealBridgeImpl implements AppodealBridge
{
  /**
   * Static, so every bridge instance and the static onResume share one Impl and its pending flag.
   */
  private static Impl impl;
  /**
   * Read when the bridge is constructed, so a later change to DEFAULT_ACTIVITY is not seen by this
   * instance.
   */
  J2ABMIDletActivity activity = J2ABMIDletActivity.DEFAULT_ACTIVITY;

  private static Impl getImpl()
  {
    if (impl == null)
    {
      impl = new Impl();
    }
    return impl;
  }

  public static void onResume()
  {
    Log.d("AppodealBridgeImpl", "onResume()");
    getImpl().onResume();
  }

  @Override
  public void showInterstitial()
  {
    getImpl().showInterstitial();
  }

  @Override
  public void showVideo()
  {
    getImpl().showVideo();
  }

  @Override
  public boolean isEnabled()
  {
    return activity.isAppodealEnabled();
  }

  @Override
  public void setAge(int aAge)
  {
    Log.d(activity.LOG_TAG, "setAge(" + aAge + ")");
    Appodeal.getUserSettings(activity).setAge(aAge);
  }

  @Override
  public void setGender(int aGender)
  {
    UserSettings.Gender gender;
    // 1 = male, 2 = female, anything else = other
    if (aGender == 1)
    {
      gender = UserSettings.Gender.MALE;
    }
    else if (aGender == 2)
    {
      gender = UserSettings.Gender.FEMALE;
    }
    else
    {
      gender = UserSettings.Gender.OTHER;
    }
    Log.d(activity.LOG_TAG, "setGender(" + gender + ")");
    Appodeal.getUserSettings(activity).setGender(gender);
  }

  /**
   * Holds state that must outlive single calls: the callbacks registered once with the SDK, and
   * the flag marking an interstitial request that has not yet been shown or failed.
   */
  private static class Impl
  {
    J2ABMIDletActivity activity = J2ABMIDletActivity.DEFAULT_ACTIVITY;

    InterstitialCallbacks interstitialCallbacks;
    boolean isInterstitialRequested = false;


    public Impl()
    {
    }

    public void showInterstitial()
    {
      activity.runOnUiThread(new Runnable()
      {
        public void run()
        {
          try
          {
            // Callbacks are built and registered only on the first interstitial request; later
            // requests reuse them.
            if (interstitialCallbacks == null)
            {
              interstitialCallbacks = new InterstitialCallbacks()
              {
                public void onInterstitialLoaded(boolean isPrecache)
                {
                  Log.d(activity.LOG_TAG, "onInterstitialLoaded(" + isPrecache + ")");
                }

                public void onInterstitialFailedToLoad()
                {
                  // A load failure only matters while a request is pending; it is logged and the
                  // flag is cleared, and failures with no pending request produce no log.
                  if (isInterstitialRequested)
                  {
                    Log.d(activity.LOG_TAG, "Loading interstitial of another ads provider (MoneyTap)");
                    isInterstitialRequested = false;
                  }
                }

                public void onInterstitialShown()
                {
                  Log.d(activity.LOG_TAG, "onInterstitialShown()");
                  isInterstitialRequested = false;
                }

                public void onInterstitialClicked()
                {
                  Log.d(activity.LOG_TAG, "onInterstitialClicked()");
                }

                public void onInterstitialClosed()
                {
                  Log.d(activity.LOG_TAG, "onInterstitialClosed()");
                }
              };
              Appodeal.setInterstitialCallbacks(interstitialCallbacks);
            }
            // Set before show, so that if neither the shown nor the failed callback arrives,
            // onResume still sees the request as pending.
            isInterstitialRequested = true;
            // 1 = interstitial ad type
            Appodeal.show(activity, 1);
          }
          catch (Throwable th)
          {
            // The stack trace becomes the event label, and the value is fixed at 1.
            activity.sendAnalyticsEvent("error", "Appodeal.showInterstitial()", Log.getStackTraceString(th), 1L);
            Log.w(activity.LOG_TAG, "Can't show interstitial", th);
          }
        }
      });
    }

    public void showVideo()
    {
      activity.runOnUiThread(new Runnable()
      {
        public void run()
        {
          try
          {
            // 128 = video ad type
            Appodeal.show(activity, 128);
          }
          catch (Throwable th)
          {
            activity.sendAnalyticsEvent("error", "Appodeal.showVideo()", Log.getStackTraceString(th), 1L);
            Log.w(activity.LOG_TAG, "Can't show video", th);
          }
        }
      });
    }

    public void onResume()
    {
      // A request still pending here was neither shown nor reported as failed; it is only logged
      // and reset, so the next request starts clear.
      if (isInterstitialRequested)
      {
        Log.d(activity.LOG_TAG, "Interstitial was not shown, loading interstitial of another ads provider (MoneyTap)");
        isInterstitialRequested = false;
      }
    }
  }
}
