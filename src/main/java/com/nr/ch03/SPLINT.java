package com.nr.ch03;

import com.nr.util.NRVec;

public class SPLINT {

/**
 * 
 * Given arrays <code>xa[0..n-1]</code> and <code>ya[0..n-1]</code> which tabulate a function 
 * (with the <code>xa<sub><em>i</em></sub></code><code>s</code> in order) and given the array 
 * <code>y2a[0..n-1]</code> which is the output from spline, and given a value of
 * <code>x</code>, this routine returns a cubic-spline interpolated value <code>y</code>. 
 * @param xa
 * @param ya
 * @param y2a
 * @param x
 * @param y
 */
public void splint(double[] xa, double[] ya, double[] y2a, double x, 
double[] y) {
	int klo, khi;
	double h, b, a;

	int n = NRVec.size(xa);
	// bisection to find the interval containing x
	klo = 0;
	khi = n-1;
	// Bisection on every call; the comparison assumes xa is increasing.
	while (khi - klo > 1) {
		int k = (khi + klo) >> 1;
		if(xa[k] > x) khi = k;
		else klo = k;
	}
	// klo and khi now bracket the input value of x
	h = xa[khi] - xa[klo];
	// Equal neighbouring xa values give zero width.
	if(h == 0.0) throw new ArithmeticException("Bad xa input to routine splint");
	// the xa's must be distinct
	a = (xa[khi] - x) / h;
	// a + b = 1; for example, x halfway between the two knots gives a = b = 0.5.
	b = (x - xa[klo]) / h;
	// Cubic spline polynomial is now evaluated.
	y[0] = a*ya[klo] + b*ya[khi] +
		((a*a*a - a) * y2a[klo] + (b*b*b - b) * y2a[khi]) * (h*h) / 6.0;
}
}
