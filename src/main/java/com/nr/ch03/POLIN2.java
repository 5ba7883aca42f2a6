package com.nr.ch03;

import com.nr.util.NRVec;

public class POLIN2 {
	POLINT polint;
	
public POLIN2() {
	polint = new POLINT();
}

/**
 * Given arrays x1a[0..m-1] and x2a[0..n-1] of independent variables, and an m by n array
 * of function values ya[0..m-1][0..n-1], tabulated at the grid points defined by x1a and x2a; 
 * and given values x1 and x2 of the independent variables; this routine returns an interpolated
 * function value <code>y</code>, and an accuracy indication <code>dy</code> (based only on the
 * interpolation in the x1 direction).
 * @param x1a
 * @param x2a
 * @param ya
 * @param x1
 * @param x2
 * @param y
 * @param dy
 */
public void polin2(double[] x1a, double[] x2a, double[][] ya, double x1, double x2, 
		               double[] y, double[] dy) {
	int j, k;

	int m = NRVec.size(x1a);
	int n = NRVec.size(x2a);
	// Holds row j interpolated at x2, one value per x1 grid point.
	double[] ymtmp = NRVec.Double(m);
	double[] ya_t = NRVec.Double(n);
	double[] cymtmp = new double[1];
	for(j = 0; j < m; j++) {
		// polint works on a 1D array, so row j is copied out first.
		for(k = 0; k < n; k++) ya_t[k] = ya[j][k];
		cymtmp[0] = ymtmp[j];
		// dy is overwritten on every row, so only the final x1 pass sets the returned estimate.
		polint.polint(x2a,ya_t,x2,cymtmp,dy);
		ymtmp[j] = cymtmp[0];
	}
	polint.polint(x1a,ymtmp,x1,y,dy);
}
}
