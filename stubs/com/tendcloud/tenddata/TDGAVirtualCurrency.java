// Stand-in for TalkingData's analytics SDK, which no registry serves: logs each event.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency
{
	public static void onChargeRequest(String orderId, String iapId, double price, String currencyType, double virtualCurrency, String paymentType)
	{
		Log.d("TalkingData", "onChargeRequest " + java.util.Arrays.asList(orderId, iapId, price, currencyType, virtualCurrency, paymentType));
	}
	public static void onChargeSuccess(String orderId)
	{
		Log.d("TalkingData", "onChargeSuccess " + orderId);
	}
}
