/*
 * Shared helpers for the tests, plus a run that walks every pay path once. launch builds whichever
 * activity the manifest declares as launcher, and pay depends on the static sSDK that its onCreate
 * stores. Set the SIM operator before each Pay, because the tests show the route follows it.
 */
package org.syvirex.platformsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.syvirex.lib.AppPlayBaseActivity;

// The start: launches the launcher activity, then pays as the game would.
@RunWith(RobolectricTestRunner.class)
public class Start
{
	public static Activity launch() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		// The launcher is resolved from the package manager instead of naming AppPlayBaseActivity,
		// so the manifest decides the class; a package without a launcher gives a null intent and
		// throws on the next line.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup takes the activity through create, start and resume, so sSDK exists before pay is
		// called.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}
	public static void pay(Activity activity, String simOperator, int paymentType)
	{
		// Each of 46000, 46001 and 46003 leads to a different operator route in the tests, so this
		// must be set before each Pay.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator(simOperator);
		// The fixed order has product id "14" and order id 42; expected strings such as
		// "OnPayResult 1 14 0" and "0000000000000042" come from these values.
		AppPlayBaseActivity.sSDK.Pay("coins", 6, "14", paymentType, 42);
	}
	@Test
	public void run() throws Exception
	{
		// This test has no assertions, so it fails only if a path throws.
		Activity activity = launch();
		for(String simOperator : new String[] {"46000", "46001", "46003"})
			pay(activity, simOperator, 0);
		pay(activity, "46000", 1);
	}
}
