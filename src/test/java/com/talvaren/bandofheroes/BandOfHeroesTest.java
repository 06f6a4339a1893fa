package com.talvaren.bandofheroes;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BandOfHeroesTest {

	private BandOfHeroes activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(BandOfHeroes.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void start() {
		Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(BandOfHeroes.class.getName(), launcher.getComponent().getClassName());
		assertSame(activity, BandOfHeroes.s_instance);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("初始化结果："));
	}
}
