/*
 * Robolectric tests that launch the activity and check two things: the latest Toast text, and
 * which native callbacks the shadow logs under the NativeGame tag. Each test may set the stub
 * SDK's billing status.
 */
package com.talvaren.bandofheroes;

import static org.junit.Assert.*;

import android.content.Intent;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BandOfHeroesTest {

	private BandOfHeroes activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(BandOfHeroes.class).setup().get();
	}

	@After
	public void unpaid() {
		// The stub SDK is one static instance, so without this reset a changed status would carry
		// into later tests.
		Purchase.getInstance().setBillingStatus(401);
	}

	private String toast() {
		// Runs queued main-looper work, such as the handler messages that show toasts, before the
		// latest text is read.
		ShadowLooper.idleMainLooper();
		return ShadowToast.getTextOfLatestToast();
	}

	private String nativeCalls() {
		// Adds a semicolon after each logged call, so one call gives "doPayCallBack P1001;" and no
		// calls give an empty string.
		String calls = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeGame")) {
			calls += item.msg + ";";
		}
		return calls;
	}

	@Test
	public void start() {
		Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(BandOfHeroes.class.getName(), launcher.getComponent().getClassName());
		assertSame(activity, BandOfHeroes.s_instance);
		assertTrue(toast().startsWith("初始化结果："));
	}

	@Test
	public void unpaidOrderCancelsOnceAfterDelay() {
		BandOfHeroes.order("P1");
		// Idling 499 ms and then 1 ms more shows that the toast comes at once but the cancel
		// callback waits exactly 500 ms.
		ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
		assertEquals("订购结果：" + Purchase.getReason(401), toast());
		assertEquals("", nativeCalls());
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals("doPayCancelCallBack P1;", nativeCalls());
	}

	@Test
	public void paidOrderCallsBackOnceWithDetails() {
		// Both 1001 and 102 are expected to count as paid, each giving one doPayCallBack and a
		// success toast.
		for (int status : new int[] { 1001, 102 }) {
			ShadowLog.clear();
			Purchase.getInstance().setBillingStatus(status);
			BandOfHeroes.order("P" + status);
			ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
			assertEquals("doPayCallBack P" + status + ";", nativeCalls());
			assertEquals("订购结果：订购成功,Paycode:P" + status, toast());
		}
		HashMap info = new HashMap();
		info.put("Paycode", "P");
		// With status 104 and a LeftDay of one space, the expected toast adds tradeID but nothing
		// for LeftDay.
		info.put("LeftDay", " ");
		info.put("TradeID", "T");
		activity.mListener.onBillingFinish(104, info);
		assertEquals("订购结果：订购成功,Paycode:P,tradeID:T", toast());
	}

	@Test
	public void queryResult() {
		HashMap info = new HashMap();
		info.put("OrderId", "O");
		activity.mListener.onQueryFinish(101, info);
		assertEquals("查询成功,该商品已购买,OrderID ： O", toast());
		activity.mListener.onQueryFinish(102, info);
		assertEquals("查询结果：" + Purchase.getReason(102), toast());
	}
}
