/*
 * Activity that initialises the purchase SDK in onCreate with one shared listener. Native code
 * then places orders through the static order method, which depends on onCreate having set
 * s_instance first.
 */
package com.talvaren.bandofheroes;

import android.os.Bundle;
import android.os.Handler;

import org.cocos2dx.lib.Cocos2dxActivity;

import mm.purchasesdk.Purchase;

public class BandOfHeroes extends Cocos2dxActivity {

	public static BandOfHeroes s_instance;
	public static String paycode;

	public Handler handler = new Handler();

	IAPListener mListener;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s_instance = this;
		mListener = new IAPListener(this, new IAPHandler(this));
		Purchase.getInstance().init(this, mListener);
	}

	// 原生代码调用：订购计费点
	public static void order(final String code) {
		paycode = code;
		// The order runs through the activity's handler on the thread that created the activity,
		// not on the caller's thread.
		s_instance.handler.post(new Runnable() {
			public void run() {
				Purchase.getInstance().order(s_instance, code, s_instance.mListener);
			}
		});
	}
}
