/*
 * Robolectric checks of the launched game: startup logs TMobileSDKInit, and a back press opens a
 * dialog whose button decides whether the activity finishes. With the unpaid stubs, every pay
 * route reports failure to the engine and no charge success reaches TalkingData. Results are read
 * back from the "engine" log that ShadowTPSDKNatives writes.
 */
package org.syvirex.platformsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * The newest entry reflects the latest pay, because ShadowTPSDKNatives logs each result as
	 * "OnPayResult <result> <productId> <param>"; the call throws if nothing is logged yet.
	 */
	static String lastResult()
	{
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("engine");
		return logs.get(logs.size() - 1).msg;
	}
	static boolean logged(String tag, String msg)
	{
		// This is a prefix match, so the arguments after the event name, such as the order id, are
		// ignored.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(msg));
	}
	@Test
	public void launchRunsInit() throws Exception
	{
		Start.launch();
		assertTrue(logged("appplay.lib", "TMobileSDKInit"));
	}
	/**
	 * Idling the main looper after the click lets work posted by the dialog run before the caller
	 * inspects the activity.
	 */
	static Activity backThen(int button) throws Exception
	{
		Activity activity = Start.launch();
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
	@Test
	public void exitConfirmEndsTheGame() throws Exception
	{
		assertTrue(backThen(DialogInterface.BUTTON_POSITIVE).isFinishing());
	}
	@Test
	public void exitCancelKeepsTheGame() throws Exception
	{
		assertFalse(backThen(DialogInterface.BUTTON_NEGATIVE).isFinishing());
	}
	@Test
	public void unpaidGivesFailureOnEachWay() throws Exception
	{
		Activity activity = Start.launch();
		// On the operator route, each unpaid answer reaches the engine as result 2 with product
		// "0" and param "0", not the product "14" that Start.pay sent.
		for(String simOperator : new String[] {"46000", "46001", "46003"})
		{
			Start.pay(activity, simOperator, 0);
			assertEquals("OnPayResult 2 0 0", lastResult());
		}
		// Payment type 1 fails in a different form: result 0 with the real product id, plus a
		// failure toast.
		Start.pay(activity, "46000", 1);
		assertEquals("OnPayResult 0 14 0", lastResult());
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		// ShadowLog is not reset in this test, so this check covers all four payments above.
		assertFalse(logged("TalkingData", "onChargeSuccess"));
	}
}
