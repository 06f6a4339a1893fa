/* 替身：计费 SDK 的回调接口，只有程序用到的回调。 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	void onInitFinish(int code);

	void onBillingFinish(int status, HashMap info);

	void onQueryFinish(int status, HashMap info);
}
