// Stand-in for the game engine's native side of TPSDKNatives: under Robolectric, logs each pay result it is handed.
package org.syvirex.platformsdk;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TPSDKNatives.class)
public class ShadowTPSDKNatives
{
	@Implementation
	protected static void OnPayResult(int result, String productId, String param)
	{
		Log.d("engine", "OnPayResult " + result + " " + productId + " " + param);
	}
}
