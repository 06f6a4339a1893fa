/*
 * Shows each message's obj, which must be a String, as a short Toast on the given context.
 */
package com.talvaren.bandofheroes;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * <p>
 * 把计费结果以 Toast 显示给玩家。
 * </p>
 */
public class IAPHandler extends Handler {

	private Context context;

	public IAPHandler(Context context) {
		this.context = context;
	}

	public void handleMessage(Message msg) {
		Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
	}
}
