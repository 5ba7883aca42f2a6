/*
 * Restricts a vector function to a line: func(x) returns nrfunc at pcom + x*xicom, and LINMIN
 * fills these fields before bracketing.
 */
package com.nr.ch10;

import com.nr.util.FUNC;
import com.nr.util.FUNCV;
import com.nr.util.NRVec;

public class F1DIM implements FUNC {
	public int ncom;

	public FUNCV nrfunc;

	public double[] pcom;

	public double[] xicom;

	public double func(double x) {
		return f1dim(x);
	}

	public double f1dim(double x) // Must accompany linmin.
	{
		int j;

		final int n = ncom;
		double[] xt = NRVec.Double(n);
		// At x = 0 this gives pcom itself, and at x = 1 it gives pcom + xicom.
		for (j = 0; j < n; j++)
			xt[j] = pcom[j] + x * xicom[j];
		return nrfunc.funcv(xt);
	}
}
