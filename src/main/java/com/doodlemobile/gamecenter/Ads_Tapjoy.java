/*
 * Shows Tapjoy placement content. The constructor connects to Tapjoy with logging enabled. Only
 * after a successful connection are the "popup" and "video" placements created, wired to the
 * listeners below and requested. showAd tosses a coin to pick which placement to try first, falls
 * back to the other, and requests fresh content when neither is ready. The placement listener
 * requests again after a failed request and after content is shown, so a later showAd call has
 * content.
 */
package com.doodlemobile.gamecenter;

import android.app.Activity;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;
import java.util.Random;

public class Ads_Tapjoy {
	private Activity mActivity;

	public Ads_Tapjoy(Activity activity) {
		mActivity = activity;
		initTapjoy();
	}

	private String ID_APP_TAPJOY = "YOUR_TAPJOY_SDK_KEY";

	Hashtable<String, Object> mConnectFlags = new Hashtable<String, Object>();
	/**
	 * These stay null until onConnectSuccess assigns them. Calls made earlier throw, and the
	 * exception is caught in isReady and isReadyVideo, which then return false.
	 */
	TJPlacement mTJPlacement, videoPlacement;

	private void initTapjoy() {
		mConnectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
		Tapjoy.connect(mActivity.getApplicationContext(), ID_APP_TAPJOY, mConnectFlags, mTJConnectListener);
	}

	/**
	 * Does nothing while Tapjoy is not connected, so a showAd call before connection only returns
	 * false.
	 */
	private void loadAd() {
		if (Tapjoy.isConnected()) {
			mTJPlacement.requestContent();
			videoPlacement.requestContent();
		}
	}

	private boolean isReady() {
		try {
			return mTJPlacement.isContentReady();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private boolean isReadyVideo() {
		try {
			return videoPlacement.isContentReady();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean showAd() {
		boolean isShowing = false;
		if (new Random().nextBoolean()) {
			if (isReady()) {
				mTJPlacement.showContent();
				isShowing = true;
			} else if (isReadyVideo()) {
				videoPlacement.showContent();
				isShowing = true;
			} else {
				loadAd();
			}
		} else {
			if (isReadyVideo()) {
				videoPlacement.showContent();
				isShowing = true;
			} else if (isReady()) {
				mTJPlacement.showContent();
				isShowing = true;
			} else {
				loadAd();
			}
		}
		return isShowing;
	}

	TJPlacementListener mTJPlacementListener = new TJPlacementListener() {
		@Override
		public void onRequestSuccess(TJPlacement placement) {
		}

		// Requests again straight away, with no retry limit or delay.
		@Override
		public void onRequestFailure(TJPlacement placement, TJError error) {
			loadAd();
		}

		@Override
		public void onContentReady(TJPlacement placement) {
		}

		// Refills both placements as soon as content appears, so the next showAd does not wait on
		// a fresh request.
		@Override
		public void onContentShow(TJPlacement placement) {
			loadAd();
		}

		@Override
		public void onContentDismiss(TJPlacement placement) {
		}

		@Override
		public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
		}

		@Override
		public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
		}

		@Override
		public void onClick(TJPlacement placement) {
		}
	};

	TJPlacementVideoListener mPlacementVideoListener = new TJPlacementVideoListener() {
		@Override
		public void onVideoStart(TJPlacement tjPlacement) {
		}

		@Override
		public void onVideoError(TJPlacement tjPlacement, String s) {
		}

		@Override
		public void onVideoComplete(TJPlacement tjPlacement) {
		}
	};

	TJConnectListener mTJConnectListener = new TJConnectListener() {
		@Override
		public void onConnectSuccess() {
			// The activity is registered with Tapjoy before the placements are created and their
			// content is requested.
			Tapjoy.setActivity(mActivity);
			mTJPlacement = Tapjoy.getPlacement("popup", mTJPlacementListener);
			mTJPlacement.setVideoListener(mPlacementVideoListener);
			videoPlacement = Tapjoy.getPlacement("video", mTJPlacementListener);
			videoPlacement.setVideoListener(mPlacementVideoListener);
			loadAd();
		}

		@Override
		public void onConnectFailure() {
		}
	};
}
