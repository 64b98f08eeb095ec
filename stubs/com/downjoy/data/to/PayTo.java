// Stand-in for the Downjoy channel SDK: the order handed to Downjoy.pay.
package com.downjoy.data.to;

public class PayTo
{
	private String transNo;
	private String dcnPayCode;
	public void setTransNo(String transNo)
	{
		this.transNo = transNo;
	}
	public void setDcnPayCode(String dcnPayCode)
	{
		this.dcnPayCode = dcnPayCode;
	}
	@Override
	public String toString()
	{
		return transNo + " " + dcnPayCode;
	}
}
