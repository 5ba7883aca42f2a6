package com.nr.ch03;

import com.nr.util.NRVec;

public class POLINT {

/**
 * Given arrays <code>xa[0..n-1]</code> and <code>ya[0..n-1]</code>, and given a value
 * <code>x</code>, this routine returns the value <code>y</code> of the polynomial of degree n-1
 * through all the points (Neville's algorithm), and <code>dy</code>, the last correction added,
 * as an error estimate. The arrays <code>xa</code> and <code>ya</code> are not modified.
 * @param xa
 * @param ya
 * @param x
 * @param y
 * @param dy
 */
public void polint(double[] xa, double[] ya, double x, double[] y, double[] dy) {
	int i, m, ns = 0;
	double den, dif, dift, ho, hp, w;

	int n = NRVec.size(xa);
	double[] c = NRVec.Double(n);
	double[] d = NRVec.Double(n);
	dif = Math.abs(x-xa[0]);
	for (i = 0; i < n; i++) {
		// Start from the table entry nearest to x.
		if ((dift = Math.abs(x-xa[i])) < dif) {
			ns = i;
			dif = dift;
		}
		c[i] = ya[i];
		d[i] = ya[i];
	}
	y[0] = ya[ns--];
	for (m = 1; m < n; m++) {
		for (i = 0; i < n-m; i++) {
			ho = xa[i]-x;
			hp = xa[i+m]-x;
			w = c[i+1]-d[i];
			if ((den = ho-hp) == 0.0) throw new ArithmeticException("Error in routine polint");
			den = w/den;
			d[i] = hp*den;
			c[i] = ho*den;
		}
		// Take c (upward) or d (downward) to keep the path centred on x.
		y[0] += (dy[0] = (2*(ns+1) < (n-m) ? c[ns+1] : d[ns--]));
	}
}
}
