/*
 * Base for payment platforms. The constructor stores its activity in a static field, so the newest
 * instance's activity serves every instance.
 */
package org.syvirex.platformsdk;

import android.app.Activity;

public abstract class TPSDK
{
	protected static Activity sTheActivtiy;
	public TPSDK(Activity theActivtiy)
	{
		sTheActivtiy = theActivtiy;
	}
	public abstract void Init();
	public abstract void OnExist();
	public abstract void Pay(String ProductName, float productPrice, String ProductId, int paymentType, int orderId);
}
