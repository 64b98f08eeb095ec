// Stand-in for China Telecom's billing SDK, which no registry serves: logs each call and answers unpaid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay
{
	public static void init(Activity activity)
	{
		Log.d("EgamePay", "init");
	}
	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener)
	{
		Log.d("EgamePay", "pay " + params);
		listener.payFailed(params, -1);
	}
}
