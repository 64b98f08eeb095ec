// Stand-in for China Mobile's billing SDK, which no registry serves: logs each call and answers unpaid.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class GameInterface
{
	public interface GameExitCallback
	{
		void onConfirmExit();
		void onCancelExit();
	}
	public interface IPayCallback
	{
		void onResult(int resultCode, String billingIndex, Object obj);
	}
	public static void initializeApp(Activity activity)
	{
		Log.d("GameInterface", "initializeApp");
	}
	public static void exit(Activity activity, GameExitCallback callback)
	{
		new AlertDialog.Builder(activity).setMessage("退出游戏?")
			.setPositiveButton("退出", (dialog, which) -> callback.onConfirmExit())
			.setNegativeButton("取消", (dialog, which) -> callback.onCancelExit())
			.show();
	}
	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex, String orderId, IPayCallback callback)
	{
		Log.d("GameInterface", "doBilling " + billingIndex + " " + orderId);
		callback.onResult(2, billingIndex, null); //2 购买失败
	}
}
