package com.doodlemobile.gamecenter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.scarygaranny.chapter2granny.newversionpro.zombeiandmomo.ZombeiMomoGranny;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private final Activity game = Robolectric.buildActivity(ZombeiMomoGranny.class).setup().get();

	@Test
	public void adapterShowsAReadyAd() {
		assertTrue(new Ads_Adapter(game).showAd());
	}

	@Test
	public void tapjoyShowsAReadyPlacementAndRequestsContentAgain() {
		Ads_Tapjoy ads = new Ads_Tapjoy(game);
		for (int i = 0; i < 3; i++) {
			assertTrue(ads.showAd());
		}
	}
}
