/*
 * Reduces an n-dimensional gradient routine to a one-variable derivative along a line, so pcom,
 * xicom, ncom and nrdfun must all be set before func is called.
 */
package com.nr.ch10;

import com.nr.util.FUNC;
import com.nr.util.NRVec;
import com.nr.util.VFUNCV;

public class DF1DIM implements FUNC {

	public int ncom;

	public VFUNCV nrdfun;

	public double[] pcom;

	public double[] xicom;

	public double func(double x) {
		return df1dim(x);
	}

	public double df1dim(double x)
	//Must accompany linmin.
	{
		double df1 = 0.0;
		int j;

		final int n = ncom;

		double[] xt = NRVec.Double(n);
		double[] df = NRVec.Double(n);
		for (j = 0; j < n; j++)
			xt[j] = pcom[j] + x * xicom[j];
		nrdfun.vfuncv(xt, df);
		// The dot product with xicom is the slope along the line; a gradient of (2,4) and a
		// direction of (1,0.5) give 4.
		for (j = 0; j < n; j++)
			df1 += df[j] * xicom[j];
		return df1;
	}

}
