/*
 * Declares the native hook that hands each pay result back.
 */
package org.syvirex.platformsdk;

public class TPSDKNatives
{
	public static native void OnPayResult(int result, String productId, String param); //交给游戏引擎
}
