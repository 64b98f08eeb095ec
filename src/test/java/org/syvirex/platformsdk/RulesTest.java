package org.syvirex.platformsdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RulesTest
{
	@Test
	public void payIndexPerProductAndOperator()
	{
		// The row is the product minus 12 and the column is the operator number minus 1; for
		// example, product 14 on operator 2 expects 3.
		int[][] expected = {{1, 1, 8}, {2, 3, 9}, {2, 3, 9}, {3, 4, 10}, {4, 5, 11}}; //商品12-16, 移动/联通/电信
		for(int product = 12; product <= 16; product++)
			for(int mno = 1; mno <= 3; mno++)
				assertEquals(expected[product - 12][mno - 1], TMobileSDK.GetPayIndex(String.valueOf(product), mno));
	}
	@Test
	public void miniCoinsPerProduct()
	{
		// Product 18 lies past the priced items and expects 0.
		int[] expected = {200, 2000, 10, 55, 280, 580, 0};
		for(int product = 12; product <= 18; product++)
			assertEquals(expected[product - 12], TMobileSDK.GetPayMiniCoinNum(String.valueOf(product)));
	}
}
