// Stand-in for the Downjoy channel SDK, which no registry serves: logs each call and answers unpaid.
package com.downjoy;

import android.app.Activity;
import android.util.Log;

import com.downjoy.data.to.PayTo;

public class Downjoy
{
	private static final Downjoy sInstance = new Downjoy();
	public static Downjoy getInstance()
	{
		return sInstance;
	}
	public void pay(Activity activity, PayTo payTo, OnPayResultListener listener)
	{
		Log.d("Downjoy", "pay " + payTo);
		listener.payFailed(payTo, null);
	}
}
