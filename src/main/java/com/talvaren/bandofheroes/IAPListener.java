/*
 * Receives the billing SDK's callbacks and turns each result into a text message sent to
 * iapHandler: what 10000 carries the init result, 10001 the billing result and 10002 the query
 * result. A billing status of 102, 104 or 1001 counts as success. On success the listener stores
 * the paycode in BandOfHeroes.paycode and calls the native doPayCallBack on the GL thread. Any
 * other status waits 500 ms on the activity's handler, then calls the native doPayCancelCallBack
 * on the GL thread with the static paycode as it stands. The context passed in must be a
 * BandOfHeroes activity.
 */
package com.talvaren.bandofheroes;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * <p>
 * 计费 SDK 回调类，将订购结果通过 GL 线程回调给原生代码。
 * </p>
 */
public class IAPListener implements OnPurchaseListener {

	private BandOfHeroes context;

	private IAPHandler iapHandler;
	private final String TAG = "IAPListener";

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast throws ClassCastException for any Context that is not a BandOfHeroes.
		this.context = (BandOfHeroes) context;
		this.iapHandler = iapHandler;
	}

	public void onAfterApply() {

	}

	public void onAfterDownload() {

	}

	public void onBeforeApply() {

	}

	public void onBeforeDownload() {

	}

	public void onInitFinish(int code) {
		// The message text is the SDK's reason string for the code, prefixed with a label.
		Message message = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(code);
		Log.e(TAG, "code = " + code + " Init finish " + result);
		message.obj = result;
		message.sendToTarget();
	}

	public void onUnsubscribeFinish(int code) {

		String result = "退订结果：" + Purchase.getReason(code);
	}

	public void onBillingFinish(int status, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + status);
		Message message = iapHandler.obtainMessage(10001);
		String result = "订购结果：订购成功";
		String paycode = null;

		// Status 401 takes the same steps as the general failure branch below.
		if (status == 401) {
			result = "订购结果：" + Purchase.getReason(status);
			Log.e("lfx", "订购失败！, status code = " + status + " paycode = " + paycode + result);

			// 取消支付回调 ,延迟调用
			BandOfHeroes.s_instance.handler.postDelayed(new Runnable() {
				public void run() {
					BandOfHeroes.s_instance.runOnGLThread(new Runnable() {

						public void run() {
							doPayCancelCallBack(BandOfHeroes.paycode);
						}
					});
				}
			}, 500);
		} else if (!(status == 102) && !(status == 104) && !(status == 1001)) {
			result = "订购结果：" + Purchase.getReason(status);
			Log.e("lfx", "订购失败！, status code = " + status + " paycode = " + paycode + result);

			// 取消支付回调 ,延迟调用
			BandOfHeroes.s_instance.handler.postDelayed(new Runnable() {
				public void run() {
					BandOfHeroes.s_instance.runOnGLThread(new Runnable() {

						public void run() {
							doPayCancelCallBack(BandOfHeroes.paycode);
						}
					});
				}
			}, 500);
		} else if (status == 102 || status == 104 || status == 1001) {
			// The static field is set before the Runnable is posted, so the GL-thread callback
			// reads this paycode.
			BandOfHeroes.paycode = (String) arg1.get("Paycode");
			Log.e("lfx", "订购成功！, status code = " + status + " paycode = " + BandOfHeroes.paycode);

			BandOfHeroes.s_instance.runOnGLThread(new Runnable() {
				public void run() {
					Log.e("lfx", "订购成功！  paycode = " + BandOfHeroes.paycode);
					doPayCallBack(BandOfHeroes.paycode);

				}
			});

			// Only non-blank fields are appended; for example, LeftDay "3" appends ",剩余时间 ： 3".
			if (arg1 != null) {

				String leftday = (String) arg1.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0) {
					result += ",剩余时间 ： " + leftday;
				}

				String orderID = (String) arg1.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					result += ",OrderID ： " + orderID;
				}

				paycode = (String) arg1.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += ",Paycode:" + paycode;
				}
				String tradeID = (String) arg1.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += ",tradeID:" + tradeID;
				}
				String ordertype = (String) arg1.get("OrderType");
				if (ordertype != null && ordertype.trim().length() != 0) {
					result += ",ORDERTYPE:" + ordertype;
				}

			}
		}
		// Every branch sends message 10001, carrying the success text or the failure reason.
		message.obj = result;
		message.sendToTarget();
	}

	public void onQueryFinish(int status, HashMap info) {
		Log.d(TAG, "license finish, status code = " + status);
		Message message = iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";

		// Only status 101 means purchased, and the info map is read only in that case.
		if (status != 101) {

			result = "查询结果：" + Purchase.getReason(status);
		} else {

			String leftDay = (String) info.get("LeftDay");
			if (leftDay != null && leftDay.trim().length() != 0) {
				result += ",剩余时间 ： " + leftDay;
			}

			String orderID = (String) info.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result += ",OrderID ： " + orderID;
			}
			String paycode = (String) info.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}
		}
		message.obj = result;
		message.sendToTarget();
	}

	/**
	 * Both native methods are called from this class only on the GL thread.
	 */
	public native void doPayCallBack(String code);

	public native void doPayCancelCallBack(String code);
}
