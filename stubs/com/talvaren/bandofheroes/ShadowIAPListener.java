/* 替身：游戏的原生库不在此构建。Robolectric 把 IAPListener 的两个 native 方法转到这里，只记日志。 */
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
