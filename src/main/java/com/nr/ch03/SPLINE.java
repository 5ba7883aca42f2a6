package com.nr.ch03;

import com.nr.util.NRVec;

public class SPLINE {

/**
 * Given arrays <code>x[0..n-1]</code> and <code>y[0..n-1]</code> tabulating a function, with the
 * x in increasing order, and given the first derivatives yp1 and ypn at the ends, this routine
 * fills <code>y2[0..n-1]</code> with the second derivatives of the interpolating cubic spline.
 * yp1 or ypn of 0.99e30 or more asks for a natural end (zero second derivative).
 * @param x
 * @param y
 * @param yp1
 * @param ypn
 * @param y2
 */
public void spline(double[] x, double[] y, double yp1, double ypn, double[] y2) {
	int i, k;
	double p, qn, sig, un;

	int n = NRVec.size(x);
	double[] u = NRVec.Double(n-1);
	if (yp1 > 0.99e30) y2[0] = u[0] = 0.0;
	else {
		y2[0] = -0.5;
		u[0] = (3.0/(x[1]-x[0]))*((y[1]-y[0])/(x[1]-x[0])-yp1);
	}
	// Decomposition loop of the tridiagonal system.
	for (i = 1; i < n-1; i++) {
		sig = (x[i]-x[i-1])/(x[i+1]-x[i-1]);
		p = sig*y2[i-1]+2.0;
		y2[i] = (sig-1.0)/p;
		u[i] = (y[i+1]-y[i])/(x[i+1]-x[i]) - (y[i]-y[i-1])/(x[i]-x[i-1]);
		u[i] = (6.0*u[i]/(x[i+1]-x[i-1])-sig*u[i-1])/p;
	}
	if (ypn > 0.99e30) qn = un = 0.0;
	else {
		qn = 0.5;
		un = (3.0/(x[n-1]-x[n-2]))*(ypn-(y[n-1]-y[n-2])/(x[n-1]-x[n-2]));
	}
	y2[n-1] = (un-qn*u[n-2])/(qn*y2[n-2]+1.0);
	// Back substitution.
	for (k = n-2; k >= 0; k--) y2[k] = y2[k]*y2[k+1]+u[k];
}
}
