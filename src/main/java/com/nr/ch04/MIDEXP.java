package com.nr.ch04;

import com.nr.util.FUNC;

public class MIDEXP implements QROMO.CHOOSE {
	double s;

/**
 * 
 * This routine is an exact replacement for midinf, but uses the exponentially decreasing spacing of
 * points obtained from the change of variable x = -ln(t).
 * @param func
 * @param aa
 * @param bb
 * @param n
 * @return
 */
public double choose(FUNC func, double aa, double bb, int n) {
	return midexp(func, aa, bb, n);
}

double ffunc(FUNC func, double x) {
	// dx = -dt/t gives the 1/t factor; t = 0 is never sampled, because only midpoints are used.
	return func.func(-Math.log(x)) / x;
}

public double midexp(FUNC func, double aa, double bb, int n) {
	double x,tnm,sum,del,b,a;
	int it,j;
	// Maps the range from aa to infinity onto t in (0, exp(-aa)]; bb is not used.
	b = Math.exp(-aa);
	a = 0.0;
	if (n == 1) return (s=(b-a)*ffunc(func, 0.5*(a+b)));
	for (it=1,j=1;j<n-1;j++) it *= 3;
	tnm = it;
	del = (b-a)/(3.0*tnm);
	x = a+0.5*del;
	double ddel = del+del;
	for (sum=0.0,j=0;j<it;j++) {
		sum += ffunc(func, x);
		x += ddel;
		sum += ffunc(func, x);
		x += del;
	}
	// Reuses s from the previous stage, so calls must go n = 1, 2, 3 in order.
	s = (s+(b-a)*sum/tnm)/3.0;
	return s;
}
}
