package com.nr.ch04;

import com.nr.util.FUNC;

// a variable transformation for integrating with square root singularities
public class MIDSQL implements QROMO.CHOOSE {
	double s;

public double choose(FUNC func, double aa, double bb, int n) {
	return midsql(func, aa, bb, n);
}

double ffunc(FUNC func, double aa, double x) {
	// x = aa + t^2, so dx = 2t dt.
	return 2.0*x*func.func(aa+x*x);
}

/**
 * Replacement for midpnt that allows for an inverse square-root singularity of the
 * integrand at the lower limit aa, using the change of variable x = aa + t^2.
 * The points accumulate near the lower limit, with none strictly at the lower limit.
 * @param func
 * @param aa
 * @param bb
 * @param n
 * @return
 */
public double midsql(FUNC func, double aa, double bb, int n) {
	double x,tnm,sum,del,b,a;
	int it,j;
	// Needs bb >= aa, otherwise the square root is NaN; t runs over [0, sqrt(bb-aa)].
	b = Math.sqrt(bb-aa);
	a = 0.0;
	if (n == 1) return (s=(b-a)*ffunc(func, aa, 0.5*(a+b)));
	for (it=1,j=1;j<n-1;j++) it *= 3;
	tnm=it;
	del=(b-a)/(3.0*tnm);
	x=a+0.5*del;
	double ddel = del+del;
	for (sum=0.0,j=0;j<it;j++) {
		sum += ffunc(func, aa, x);
		x += ddel;
		sum += ffunc(func, aa, x);
		x += del;
	}
	// Depends on s from the previous stage; calls must step n = 1, 2, 3 in order.
	s = (s+(b-a)*sum/tnm)/3.0;
	return s;
}
}
