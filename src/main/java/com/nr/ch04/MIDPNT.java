package com.nr.ch04;

import com.nr.util.FUNC;

public class MIDPNT implements QROMO.CHOOSE {
	double s;

public double choose(FUNC func, double a, double b, int n) {
	return midpnt(func, a, b, n);
}

/**
 * This routine computes the nth stage of refinement of an extended midpoint rule. func
 * is input as a reference to the object that provides the function to be integrated
 * between limits a and b, also input. When called successively with n = 1, 2, 3, ...
 * the routine returns an estimate of the integral that will approach the true value as
 * n increases.
 * @param a
 * @param b
 * @param func
 * @param n
 * @return
 */
public double midpnt(FUNC func, double a, double b, int n) {
	double x,tnm,sum,del,ddel;
	int it,j;

	if (n == 1) return (s = (b - a) * func.func(0.5 * (a + b)));
	// it = 3^(n-2); for n=3, it=3, so 6 new points are evaluated.
	for (it = 1, j = 1; j < n-1; j++) it *= 3;
	tnm = it;
	del = (b-a)/(3.0*tnm);
	ddel = del+del;
	x = a+0.5*del;
	for (sum = 0.0, j=0; j<it; j++) {
		sum += func.func(x);
		// Alternating steps of 2*del and del skip the earlier midpoints already counted in s.
		x += ddel;
		sum += func.func(x);
		x += del;
	}
	// Tripling the points leaves one third of the old sum; s carries that sum between calls made
	// in order.
	return (s = (s+(b-a)*sum/tnm)/3.0);
}
}
