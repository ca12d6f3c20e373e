/*
 * Robolectric tests of the game's two ad helpers against the ad stubs, each test with its own
 * launched game activity; the stub's Tapjoy online flag is static, so every test turns it back on
 * afterwards.
 */
package com.doodlemobile.gamecenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.scarygaranny.chapter2granny.newversionpro.zombeiandmomo.ZombeiMomoGranny;
import com.tapjoy.Tapjoy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private final Activity game = Robolectric.buildActivity(ZombeiMomoGranny.class).setup().get();

	@After
	public void bringTheNetworkBack() {
		Tapjoy.setOnline(true);
	}

	@Test
	public void adapterShowsAReadyAd() {
		assertTrue(new Ads_Adapter(game).showAd());
	}

	@Test
	public void tapjoyShowsAReadyPlacementAndRequestsContentAgain() {
		Ads_Tapjoy ads = new Ads_Tapjoy(game);
		// The stub's placement is ready only until it is shown once, so three true results in a
		// row need content to be requested again between shows.
		for (int i = 0; i < 3; i++) {
			assertTrue(ads.showAd());
		}
	}

	@Test
	public void tapjoyShowsNothingWhenConnectFailed() {
		Tapjoy.setOnline(false);
		Ads_Tapjoy ads = new Ads_Tapjoy(game);
		assertFalse(ads.showAd());
		assertFalse(ads.showAd());
	}
}
