package com.nr.ch03;

import com.nr.util.NRVec;

public class RATINT {

/**
 * Given arrays <code>xa[0..n-1]</code> and <code>ya[0..n-1]</code>, and given a value of
 * <code>x</code>, this routine returns a value of <code>y</code> and an accuracy estimate
 * <code>dy</code>. The value returned is that of the diagonal rational function, evaluated
 * at point <code>x</code>. The arrays <code>xa</code> and <code>ya</code> are not modified. 
 * @param xa
 * @param ya
 * @param x
 * @param y
 * @param dy
 */
public void ratint(double[] xa, double[] ya, double x, double[] y, 
		               double[] dy) {
	// Added to d so that a zero tabulated value does not give a zero-over-zero in the tableau.
	double TINY = 1.0e-25;
	double dd,h,hh,t,w;
	double[] c,d;
	int i,m,ns;

	int n = NRVec.size(xa);
	// c and d hold the tableau's upward and downward corrections, as in polint.
	c = NRVec.Double(n);
	d = NRVec.Double(n);
	ns = 0;
	hh = Math.abs(x-xa[0]);
	for(i = 0; i < n; i++) {
		h = Math.abs(x-xa[i]);
		// An exact hit returns the table value with zero error, and also keeps every later h
		// nonzero.
		if (h == 0.0) {
			y[0] = ya[i];
			dy[0] = 0.0;
			return;
		} else if(h < hh) {
			ns = i;
			hh = h;
		}
		c[i] = ya[i];
		d[i] = ya[i]+TINY;
	}
	// Start from the nearest point; ns is post-decremented to index the tableau.
	y[0] = ya[ns--];
	for(m = 1; m < n; m++) {
		for(i = 0; i < n-m; i++) {
			w = c[i+1]-d[i];
			h = xa[i+m]-x;
			// h will never be zero, since this was tested in the initializing loop
			t = (xa[i]-x)*d[i]/h;
			dd = t-c[i+1];
			if (dd == 0.0) throw new ArithmeticException("Error in routine ratint"); //This error condition indicates that the interpolating function has a pole at the requested value of x.
			dd = w/dd;
			d[i] = c[i+1]*dd;
			c[i] = t*dd;
		}
		// Take c (upward) or d (downward) to keep the path centred on x; dy is the last correction
		// added.
		y[0] += (dy[0] = (2*(ns+1) < (n-m) ? c[ns+1] : d[ns--]));
	}
}
}
