/*
 * Wraps two ad networks, StartApp and Unity Ads, behind one showAd call. The constructor
 * initializes both SDKs, each in its own try block so a failure in one does not stop the other,
 * then preloads a StartApp rewarded-video ad and an automatic-mode ad. showAd tosses a coin to
 * choose which network to try first and falls back to the other. Within each network a second coin
 * picks between its two ad kinds. SDK exceptions are printed and treated as "not ready" or "not
 * shown".
 */
package com.doodlemobile.gamecenter;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class Ads_Adapter {
	private Activity mActivity;

	/**
	 * There are two separate StartApp instances so an interstitial and a rewarded video can be
	 * loaded and ready at the same time.
	 */
	private StartAppAd mStartAppAd;
	private StartAppAd mStartAppAdReward;

	private String idUnity = "YOUR_UNITY_GAME_ID";
	private String idStartApp = "YOUR_STARTAPP_APP_ID";

	/**
	 * These are the Unity placement names passed to UnityAds.show; showAdUnity picks one of the
	 * two at random.
	 */
	private String interPlacementId = "video";
	private String rewardPlacementId = "rewardedVideo";

	/**
	 * This listener is handed to UnityAds.initialize. Every callback is empty, so readiness is
	 * only learned by polling UnityAds.isReady.
	 */
	private class UnityAdsListener implements IUnityAdsListener {

		@Override
		public void onUnityAdsReady(String s) {
		}

		@Override
		public void onUnityAdsStart(String s) {
		}

		@Override
		public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
		}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
		}
	}

	public Ads_Adapter(Activity activity) {
		mActivity = activity;
		init();
		loadAdStartApp();
	}

	private void init() {
		try {
			mStartAppAd = new StartAppAd(mActivity);
			mStartAppAdReward = new StartAppAd(mActivity);
			StartAppSDK.init(mActivity, idStartApp, false);
			StartAppAd.disableSplash();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			IUnityAdsListener unityAdsListener = new UnityAdsListener();
			UnityAds.initialize(mActivity, idUnity, unityAdsListener, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadAdStartApp() {
		mStartAppAdReward.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
			@Override
			public void onReceiveAd(Ad ad) {
			}

			@Override
			public void onFailedToReceiveAd(Ad ad) {
			}
		});

		mStartAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
			@Override
			public void onReceiveAd(Ad ad) {
			}

			@Override
			public void onFailedToReceiveAd(Ad ad) {
			}
		});
	}

	private boolean isInterStartAppReady() {
		try {
			return mStartAppAd.isReady();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private boolean isRewardStartAppReady() {
		try {
			return mStartAppAdReward.isReady();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns true only when StartApp's showAd reports success. Example: the coin is true and the
	 * interstitial is not ready but the rewarded ad is, so the rewarded ad is shown. With neither
	 * ready it returns false without loading anything.
	 */
	private boolean showAdStartApp() {
		boolean isShowing = false;
		try {
			if (new Random().nextBoolean()) {
				if (isInterStartAppReady()) {
					isShowing = mStartAppAd.showAd(mAdDisplayListener);
				} else if (isRewardStartAppReady()) {
					isShowing = mStartAppAdReward.showAd(mAdDisplayListener);
				}
			} else {
				if (isRewardStartAppReady()) {
					isShowing = mStartAppAdReward.showAd(mAdDisplayListener);
				} else if (isInterStartAppReady()) {
					isShowing = mStartAppAd.showAd(mAdDisplayListener);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isShowing;
	}

	private boolean isUnityReady() {
		try {
			return UnityAds.isReady();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Reports true as soon as UnityAds.isReady has passed and show has returned without throwing;
	 * the outcome of playback is not checked.
	 */
	private boolean showAdUnity() {
		boolean isShowing = false;
		try {
			if (isUnityReady()) {
				if (new Random().nextBoolean()) {
					UnityAds.show(mActivity, interPlacementId);
				} else {
					UnityAds.show(mActivity, rewardPlacementId);
				}
				isShowing = true;
			}
		} catch (Exception e) {
		}
		return isShowing;
	}

	/**
	 * Example: the coin is false and Unity is not ready, so showAdUnity returns false and StartApp
	 * is tried next. False comes back only when neither network had anything ready.
	 */
	public boolean showAd() {
		boolean isShowing = false;
		if (new Random().nextBoolean()) {
			isShowing = showAdStartApp();
			if (!isShowing) {
				isShowing = showAdUnity();
			}
		} else {
			isShowing = showAdUnity();
			if (!isShowing) {
				isShowing = showAdStartApp();
			}
		}
		return isShowing;
	}

	/**
	 * The field initializer runs before the constructor body, so this listener exists before any
	 * show call passes it. When a StartApp ad fails to display, it reloads both StartApp ads and
	 * tries Unity at once.
	 */
	private AdDisplayListener mAdDisplayListener = new AdDisplayListener() {
		@Override
		public void adNotDisplayed(Ad ad) {
			loadAdStartApp();
			if (isUnityReady())
				showAdUnity();
		}

		@Override
		public void adHidden(Ad ad) {
		}

		@Override
		public void adDisplayed(Ad ad) {

		}

		@Override
		public void adClicked(Ad ad) {

		}
	};

}
