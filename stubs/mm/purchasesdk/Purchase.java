/*
 * 替身：计费 SDK 不在任何仓库中。订购默认答未付费（401），
 * 只有测试自己调用 setBillingStatus 才答其他状态。
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

	private static Purchase instance = new Purchase();

	private int billingStatus = 401;

	public static Purchase getInstance() {
		return instance;
	}

	public static String getReason(int code) {
		return "状态码 " + code;
	}

	public void setBillingStatus(int status) {
		billingStatus = status;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap info = new HashMap();
		info.put("Paycode", paycode);
		listener.onBillingFinish(billingStatus, info);
	}
}
