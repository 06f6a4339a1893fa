/* 替身：计费 SDK。订购默认答未付费（401），只有测试调用 setBillingStatus 才改。 */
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
