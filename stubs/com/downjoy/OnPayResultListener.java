// Stand-in for the Downjoy channel SDK: its pay result listener.
package com.downjoy;

import android.app.Activity;

import com.downjoy.data.to.PayTo;

public interface OnPayResultListener
{
	void paySuccess(PayTo payTo);
	void onPaySms(Activity activity, PayTo payTo, String smsPayCode, int operatorCode);
	void payFailed(PayTo payTo, String errorHint);
}
