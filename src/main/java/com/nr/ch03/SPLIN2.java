package com.nr.ch03;

import com.nr.util.NRVec;

public class SPLIN2 {
	SPLINE spline;
	SPLINT splint;

public SPLIN2() {
	spline = new SPLINE();
	splint = new SPLINT();
}

/**
 * 
 * Given <code>x1a[0..m-1]</code>, <code>x2a[0..n-1]</code>, and 
 * <code>ya[0..m-1][0..n-1]</code>, as tabulated arrays
 * by splie2, and given values <code>x1</code> and <code>x2</code> of the independent
 * variables, this routine returns an interpolated function value <code>y</code>, using the cubic
 * spline method.
 * @param x1a
 * @param x2a
 * @param ya
 * @param y2a
 * @param x1
 * @param x2
 * @param y
 */
public void splin2(double[] x1a, double[] x2a, 
	double[][] ya, double[][] y2a, double x1, double x2, double[] y) {
	int j, k;

	int m = NRVec.size(x1a);
	int n = NRVec.size(x2a);
	double[] ya_t = NRVec.Double(n);
	double[] y2a_t = NRVec.Double(n);
	double[] yytmp = NRVec.Double(m);
	// Receives the second derivatives of that x1 spline.
	double[] ytmp = NRVec.Double(m);
	double[] cyytmp = new double[1];
	for(j = 0; j < m; j++) {
		for(k = 0; k < n; k++) {
			ya_t[k] = ya[j][k];
			y2a_t[k] = y2a[j][k];
		}
		cyytmp[0] = yytmp[j];
		// Evaluates row j's spline at x2 using the second derivatives precomputed by splie2.
		splint.splint(x2a,ya_t,y2a_t,x2,cyytmp);
		yytmp[j] = cyytmp[0];
	}
	// A new spline along x1 is built on every call, so each call costs work for all m rows.
	spline.spline(x1a,yytmp,1.0e30,1.0e30,ytmp);
	splint.splint(x1a, yytmp, ytmp, x1, y);
}
}
