/*
 * Shadows every billing entry point so that it answers paid. The same Start.pay order (product 14,
 * price 6, order 42) is then checked for success on each operator and on payment type 1. The China
 * Mobile and Unicom shadows record in handed the code and order id that TMobileSDK passed.
 * miguAnswer lets a test change the object that the China Mobile callback returns.
 */
package org.syvirex.platformsdk;

import static org.junit.Assert.*;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.*;
import com.downjoy.*;
import com.downjoy.data.to.PayTo;
import com.unicom.dcLoader.Utils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PaidPayTest.PaidGameInterface.class, PaidPayTest.PaidUtils.class, PaidPayTest.PaidEgamePay.class, PaidPayTest.PaidDownjoy.class})
public class PaidPayTest
{
	// Static, and overwritten by each China Mobile or Unicom call; the Egame and Downjoy shadows
	// leave it unchanged.
	static String handed;
	// Passed as obj with result code 1. "0" leads to success, but "10" leads to failure (see
	// chinaMobile), so the outcome depends on this object and not only on the code.
	static Object miguAnswer = "0";

	@Implements(GameInterface.class)
	public static class PaidGameInterface
	{
		@Implementation
		protected static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex, String orderId, GameInterface.IPayCallback callback)
		{
			handed = billingIndex + " " + orderId;
			callback.onResult(1, billingIndex, miguAnswer);
		}
	}
	@Implements(Utils.class)
	public static class PaidUtils
	{
		@Implementation
		protected void payOnline(Activity activity, String payCode, String vacCode, String orderId, Utils.UnipayPayResultListener listener)
		{
			handed = payCode + " " + orderId;
			listener.PayResult(orderId, 1, 0, "");
		}
	}
	@Implements(EgamePay.class)
	public static class PaidEgamePay
	{
		@Implementation
		protected static void pay(Activity activity, Map<String, String> params, EgamePayListener listener)
		{
			listener.paySuccess(params);
		}
	}
	@Implements(Downjoy.class)
	public static class PaidDownjoy
	{
		@Implementation
		protected void pay(Activity activity, PayTo payTo, OnPayResultListener listener)
		{
			listener.paySuccess(payTo);
		}
	}

	static Activity paysOn(String simOperator, int paymentType) throws Exception
	{
		Activity activity = Start.launch();
		Start.pay(activity, simOperator, paymentType);
		// Success reaches the engine as result 1 with the real product id 14, unlike the failure
		// form "2 0 0".
		assertEquals("OnPayResult 1 14 0", AppTest.lastResult());
		assertTrue(AppTest.logged("TalkingData", "onChargeSuccess"));
		return activity;
	}
	@Test
	public void chinaMobile() throws Exception
	{
		Activity activity = paysOn("46007", 0);
		// Billing index 2 for product 14 on operator 1 (see RulesTest) arrives padded as "002",
		// and order 42 is padded to 16 digits; Unicom below expects "003" and 24 digits.
		assertEquals("002 0000000000000042", handed);
		// Clearing the logs lets the checks below see only the second payment.
		ShadowLog.reset();
		miguAnswer = "10"; //超时
		Start.pay(activity, "46000", 0);
		// Restored right after the synchronous call, because the field is static and the other
		// tests expect "0".
		miguAnswer = "0";
		assertEquals("OnPayResult 2 0 0", AppTest.lastResult());
		assertFalse(AppTest.logged("TalkingData", "onChargeSuccess"));
	}
	@Test
	public void chinaUnicom() throws Exception
	{
		paysOn("46001", 0);
		assertEquals("003 000000000000000000000042", handed);
	}
	@Test
	public void chinaTelecom() throws Exception
	{
		// The Egame shadow passes back its params map as paid; no handed value is recorded for
		// this route.
		paysOn("46003", 0);
	}
	@Test
	public void downjoy() throws Exception
	{
		// A Unicom SIM with payment type 1 must also succeed, and this route alone is checked for
		// a success toast.
		paysOn("46001", 1);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}
}
