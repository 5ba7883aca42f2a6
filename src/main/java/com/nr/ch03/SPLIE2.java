package com.nr.ch03;

import com.nr.util.NRVec;

public class SPLIE2 {
	SPLINE spline;
	
public SPLIE2() {
	spline = new SPLINE();
}

/**
 * Given an m by n tabulated function <code>ya[0..m-1][0..n-1]</code>, and tabulated independent
 * variables <code>x2a[0..n-1]</code>, this routine constructs one-dimensional natural cubic splines
 * of the rows of <code>ya</code> and returns the second derivatives in the array
 * <code>y2a[0..m-1][0..n-1]</code>. (The array <code>x1a[0..m-1]</code> is included in the argument
 * list merely for consistency with routine splin2.)
 * @param x1a
 * @param x2a
 * @param ya
 * @param y2a
 */
public void splie2(double[] x1a, double[] x2a, double[][] ya, double[][] y2a) {
	int j,k;

	// x1a is used only for its length m.
	int m = NRVec.size(x1a);
	int n = NRVec.size(x2a);
	// spline takes 1D arrays, so each row is copied in and its result copied back.
	double[] ya_t = NRVec.Double(n);
	double[] y2a_t = NRVec.Double(n);
	for(j = 0; j < m; j++) {
		for(k = 0; k < n; k++) ya_t[k] = ya[j][k];
		// 1.0e30 for both end slopes asks for natural end conditions (zero second derivative at
		// both ends).
		spline.spline(x2a,ya_t,1.0e30,1.0e30, y2a_t);
		for(k = 0; k < n; k++) y2a[j][k] = y2a_t[k];
	}
}
}
