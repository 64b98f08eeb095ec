// Stand-in for China Unicom's billing SDK, which no registry serves: logs each call and answers unpaid.
package com.unicom.dcLoader;

import android.app.Activity;
import android.util.Log;

public class Utils
{
	public interface UnipayPayResultListener
	{
		void PayResult(String orderid, int resultCode, int flag, String desc);
	}
	private static final Utils sInstance = new Utils();
	public static Utils getInstances()
	{
		return sInstance;
	}
	public void payOnline(Activity activity, String payCode, String vacCode, String orderId, UnipayPayResultListener listener)
	{
		Log.d("Unipay", "payOnline " + payCode + " " + orderId);
		listener.PayResult(orderId, 2, 0, "unpaid"); //2 购买失败
	}
}
