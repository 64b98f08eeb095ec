/*
 * Routes in-app purchases to one of four payment SDKs and reports each outcome to native code
 * through TPSDKNatives.OnPayResult: 1 is success with the product id, 2 is failure and 0 is
 * cancel. It also logs each charge to TDGAVirtualCurrency. Pay is the entry point: it stores the
 * product id and a time-based order id in static fields, picks an SDK from paymentType (and, for
 * type 0, from the activity's getMNO value), then starts that SDK's flow. The asynchronous
 * callbacks read those static fields later, so a new Pay before a callback arrives changes what
 * that callback reports. GetPayIndex and getBillingIndex turn a product id into the billing code
 * the carrier SDKs take.
 */
package org.syvirex.platformsdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.downjoy.Downjoy;
import com.downjoy.OnPayResultListener;
import com.downjoy.data.to.PayTo;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import org.syvirex.lib.AppPlayBaseActivity;

public class TMobileSDK extends TPSDK 
{
	public TMobileSDK(Activity theActivtiy)
	{
		super(theActivtiy);
	}
	/**
	 * Set by every Pay call and read by the success callbacks to tell native code which product
	 * was bought.
	 */
	public static String mProductId = "0";   //支付的商品id
	/**
	 * Time-based id used only for the TDGAVirtualCurrency request and success pair; the SDKs get
	 * the separate orderId argument instead.
	 */
	public static String OrderId ="";       //订单号
	
	@Override
	 public void Init() //初始化
	{
		Log.d("appplay.lib","TMobileSDKInit");
		// Both SDKs are initialised against the same activity that the payment methods later pass
		// to them.
		GameInterface.initializeApp(sTheActivtiy);
		EgamePay.init(sTheActivtiy);//电信SDK初始化
	}
	
	@Override
	public void OnExist() //命令GameInterface对象执行退出游戏的操作 
	{
		// Only confirming leads to MyExit; cancelling just logs and the game keeps running.
		GameInterface.exit(sTheActivtiy, new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				Log.d("appplay.lib","MiguExit__Success");
				gameexit();
			}
			@Override
			public void onCancelExit() {
				Log.d("appplay.lib","MiguExit__Cancel");
			}
		});
	}
		private void gameexit()
		{
			((AppPlayBaseActivity) sTheActivtiy).MyExit();
		}
			   
	
		/**
		 * Starts from a per-mno default (2, or 3 for mno 2, or 9 for mno 3) and overrides it for
		 * products 12, 14, 15 and 16, e.g. product 15 with mno 2 gives 4, and product 17 with mno
		 * 3 keeps 9. A non-numeric productId throws NumberFormatException from parseInt.
		 */
		public static int GetPayIndex(String productId,int mno)//根据运营商获取相应的Index值，显示计费点
		{

			int defIndex = 2;//默认计费点
			if(mno==2)  {
				defIndex=3;
			}else if(mno==3){
				defIndex=9;
			}
			int i_Id=Integer.parseInt(productId);
			switch(i_Id)
			{
				case 12:
					defIndex= 1;//不同计费点
					if(mno==3){
						defIndex=8;
					}
					break;
					
				case 14:
					defIndex=2;
					if(mno==2){
						defIndex=3;
					}else if(mno==3){
						defIndex=9;
					}
					break;
					
				case 15:
					defIndex=3;
					if(mno==2){
						defIndex=4;
					}else if(mno==3){
						defIndex=10;
					}
					break;
					
				case 16:
					defIndex=4;
					if(mno==2){
						defIndex=5;
					}else if(mno==3){
						defIndex=11;
					}
					break;
					
				default:
					break;
			}
			return defIndex;
		}
		
		/**
		 * Unknown ids give 0 coins; the count only goes to TDGAVirtualCurrency, never to a payment
		 * SDK.
		 */
		public static int GetPayMiniCoinNum(String productId)//商品对应的迷你币数量
		{
			int result = 0;
			
			int i_Id=Integer.parseInt(productId);
			switch(i_Id)
			{
				case 12:
					result=200;
					break;
				case 13:
					result=2000;
					break;
				case 14:
					result=10;
					break;
				case 15:
					result=55;
					break;
				case 16:
					result=280;
					break;
				case 17:
					result=580;
					break;
				default:
					break;	
			}
			
			return result;
		}

	@Override
	public void Pay(String ProductName, float productPrice, String ProductId,int paymentType,int orderId) //支付第一步，请求支付流程
	{
		mProductId = ProductId;
		String PaymentType = "";
		// Milliseconds since the epoch in decimal, so two calls in the same millisecond get the
		// same id.
		OrderId = System.currentTimeMillis() + "";//用当前时间生成订单号
		int Product_coin = GetPayMiniCoinNum(ProductId);
		if(paymentType==0){
			
			//Cp Payment
			int miguIndex;
			// mno 2 goes to Utils.payOnline, 3 to EgamePay and anything else to GameInterface
			// billing; the EgamePay route takes the price instead of a billing index.
			int mno = ((AppPlayBaseActivity) sTheActivtiy).getMNO();
			miguIndex = GetPayIndex(ProductId,mno);
			if(mno==2) //联通Sdk支付
			{
				PaymentType = "联通短信支付";
				WoPay(miguIndex,orderId);
			}
			else if(mno==3) //电信Sdk支付
			{
				PaymentType = "电信短信支付";
				EgamePay(productPrice,orderId);
			}
			else
			{
				PaymentType = "移动短信支付";
				
				MiguPay(miguIndex,orderId);
			}
			
		}
		else if(paymentType==1){
			//dangle Pay
			PaymentType = "sdk_dangle支付";
			dangLePay(ProductName,productPrice,ProductId,orderId);
 		}
		
		// Recorded right after the flow starts, whatever the route; a paymentType other than 0 or
		// 1 starts no payment but still reaches this with an empty type, and the success callbacks
		// later close it with onChargeSuccess(OrderId).
		TDGAVirtualCurrency.onChargeRequest(OrderId, ProductName, productPrice, "CNY", Product_coin, PaymentType);
	}
	
	//Migu payment
	
	public void MiguPay(int miguIndex,int orderId)
	{
		
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				
				switch (resultCode) {
				case 1: // 购买成功
					// A success code whose payload reads "10" is reported as failure (2) and is
					// not counted as a charge success.
					if ("10".equals(obj.toString())) {
						Log.d("appplay.lib","MiguPay__Timeout");
						TPSDKNatives.OnPayResult(2, "0", "0");//超时
					} else {
						Log.d("appplay.lib","MiguPay__Success");
						TPSDKNatives.OnPayResult(1, mProductId, "0");
						TDGAVirtualCurrency.onChargeSuccess(OrderId);
						//完成订单
					}
					
					break;
					
				case 2: // 购买失败 
					Log.d("appplay.lib","MiguPay__Failed");
					TPSDKNatives.OnPayResult(2, "0", "0");
					break;
					
				default: // 购买取消
					Log.d("appplay.lib","MiguPay__Cancel");
					TPSDKNatives.OnPayResult(0, "0", "0");
					break;
				}
				
			}
		};

		String miniqCodeString = getBillingIndex(miguIndex);
		String orderIdsendstr = String.valueOf(orderId);
		// Left-pads with zeros to 16 characters: %16s right-aligns with spaces, then every space
		// becomes 0, so 123 becomes "0000000000000123"; longer ids are not cut.
		orderIdsendstr = String.format("%16s", orderIdsendstr).replaceAll("\\s", "0");
		GameInterface.doBilling(sTheActivtiy, true, true, miniqCodeString, orderIdsendstr, payCallback);
		
	}

	public void WoPay(int miguIndex,int orderId)
	{
		String miniqCodeString = getBillingIndex(miguIndex);
		Log.d("appplay.lib", "WO___Pau_index:"+miniqCodeString);
		String orderIdsendstr = String.valueOf(orderId);
		// Same padding to 24 characters, so 123 becomes 21 zeros followed by "123".
		orderIdsendstr = String.format("%24s", orderIdsendstr).replaceAll("\\s", "0");
		Utils.getInstances().payOnline(sTheActivtiy, miniqCodeString,"0" , orderIdsendstr, new Utils.UnipayPayResultListener() {	
		@Override
			public void PayResult(String orderid, int PresultCode, int PlqState,String desc) 
			{
				// Unknown codes are reported like a cancel (0).
				switch (PresultCode) 
				{
					case 1:// 购买成功
						//完成订单
						Log.d("appplay.lib", "WO___PaySuccess");
						TPSDKNatives.OnPayResult(1, mProductId, "0");
						TDGAVirtualCurrency.onChargeSuccess(OrderId);
						break;
	
					case 2:// 购买失败
						Log.d("appplay.lib", "WO___Payfail");
						TPSDKNatives.OnPayResult(2, "0", "0");
						break;
	
					case 3:// 购买取消
						Log.d("appplay.lib", "WO___Paycancel");
						TPSDKNatives.OnPayResult(0, "0", "0");
						break;
					
					default:
						Log.d("appplay.lib", "WO___Paydefault");
						TPSDKNatives.OnPayResult(0, "0", "0");
						break;
				}
			}
		});
	}
	
	private  String getBillingIndex(int miguIndex) {
		
		// Gives "00" plus the digit for 0 to 8, e.g. 3 gives "003", and "0" plus the number
		// otherwise, e.g. 9 gives "09" and 10 gives "010".
		return miguIndex < 9 ? "00" + miguIndex : "0" + miguIndex;
	}
	
	public void EgamePay(float productPrice,int orderId)
	{
		// The price is truncated to whole units for toolsPrice, e.g. 6.9 becomes "6"; cpParams
		// carries the caller's orderId.
		HashMap<String, String> Payconfigs = new HashMap<String, String>();  
		//封装数据给电信
		Payconfigs.put("toolsPrice", String.valueOf((int)productPrice)); 
		// 如果想在支付完成之后， 由SDK收到支付信息， 可以传入这个字段
		String cpParams = String.valueOf(orderId);
		
		Payconfigs.put("cpParams",cpParams);
		Log.d("appplay.lib", "EgamePay");
		EgamePay.pay(sTheActivtiy, Payconfigs, new EgamePayListener() {
			
			@Override
			public void paySuccess(Map<String, String> params) {
				//支付成功回调
				Log.d("appplay.lib", "EgamePay__Success");
				TPSDKNatives.OnPayResult(1, mProductId, "0");
				TDGAVirtualCurrency.onChargeSuccess(OrderId);
			}
			
			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				//支付失败回调
				Log.d("appplay.lib", "EgamePay__Failed:"+errorInt);
				TPSDKNatives.OnPayResult(2, "0", "0");
			}
			
			@Override
			public void payCancel(Map<String, String> params) {
				//支付取消回调
				Log.d("appplay.lib", "EgamePay__Cancel");
				TPSDKNatives.OnPayResult(0, "0", "0");
			}
		});
	}
	/**
	 * Shared by every dangLePay call; failures report code 0 with the current product id, and
	 * onPaySms does nothing.
	 */
	OnPayResultListener resultListener = new OnPayResultListener() {

		@Override
		public void paySuccess(PayTo payTo) {
			// 支付成功的回调
			Toast.makeText(sTheActivtiy, "购买成功", Toast.LENGTH_SHORT).show();
			TPSDKNatives.OnPayResult(1, mProductId, "0");
			TDGAVirtualCurrency.onChargeSuccess(OrderId);
			//完成订单
		}

		@Override
		public void onPaySms(Activity activity, PayTo payTo, String smsPayCode, int operatorCode) {		
		}
		
		@Override
		public void payFailed(PayTo payTo, String errorHint) {
			// 支付失败的回调
			if (errorHint == null) {
				// Falls back to a generic message so the toast always has text.
				errorHint = "购买失败";
			}
			Toast.makeText(sTheActivtiy, errorHint, Toast.LENGTH_SHORT).show();
			TPSDKNatives.OnPayResult(0, mProductId, "0");
		}
	};
	
	private void dangLePay(String ProductName,float productPrice,String ProductId,int orderId)
	{
		 // 订单号，必须
		PayTo Payto = new PayTo();
		Payto.setTransNo(orderId+"");
		// 在粉丝玩后台申请的计费代码，必须
		if(ProductId.equals("12"))
			Payto.setDcnPayCode("2016_0_ZZ2NCCL9");
		else if(ProductId.equals("13"))
			Payto.setDcnPayCode("2016_0_ica9SklY");
		else if(ProductId.equals("14"))
			Payto.setDcnPayCode("2016_0_l3uWxl2U");
		else if(ProductId.equals("15"))
			Payto.setDcnPayCode("2016_0_KT9kWOws");
		else if(ProductId.equals("16"))
			Payto.setDcnPayCode("2016_0_Ie3IxVjO");
		else if(ProductId.equals("17"))
			Payto.setDcnPayCode("2016_0_yyldHYJi");
		
		// Products other than 12 to 17 reach Downjoy with no pay code set.
		Downjoy.getInstance().pay(sTheActivtiy, Payto, resultListener);
	}
	
}
