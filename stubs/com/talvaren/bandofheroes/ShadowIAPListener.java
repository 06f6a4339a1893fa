/* 替身：游戏的原生库。Robolectric 把 IAPListener 的 native 方法转到这里记日志。 */
package com.talvaren.bandofheroes;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IAPListener.class)
public class ShadowIAPListener {

	@Implementation
	protected void doPayCallBack(String code) {
		Log.i("NativeGame", "doPayCallBack " + code);
	}

	@Implementation
	protected void doPayCancelCallBack(String code) {
		Log.i("NativeGame", "doPayCancelCallBack " + code);
	}
}
