/*
 * Creates a TMobileSDK in onCreate and keeps it in the static sSDK, so later code can reach it.
 * Back presses go to its OnExist instead of finishing. getMNO sorts the SIM operator code into 1,
 * 2 or 3.
 */
package org.syvirex.lib;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import org.syvirex.platformsdk.TMobileSDK;
import org.syvirex.platformsdk.TPSDK;

public class AppPlayBaseActivity extends Activity
{
	public static TPSDK sSDK;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sSDK = new TMobileSDK(this);
		sSDK.Init();
	}
	@Override
	public void onBackPressed()
	{
		sSDK.OnExist();
	}
	public int getMNO() //1 移动, 2 联通, 3 电信
	{
		String op = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimOperator();
		// String.matches must match the whole code: "46001" gives 2, "46011" gives 3, and "46007",
		// an empty string or any other value falls through to 1.
		if(op.matches("4600[169]"))
			return 2;
		if(op.matches("460(0[35]|11)"))
			return 3;
		return 1;
	}
	public void MyExit()
	{
		finish();
	}
}
