package com.nr.ch04;

import com.nr.util.FUNC;

// an integrator for functions with end-point singularities
public class MIDSQU implements QROMO.CHOOSE {
	double s;

public double choose(FUNC func, double aa, double bb, int n) {
	return midsqu(func, aa, bb, n);
}

double ffunc(FUNC func, double bb, double x) {
	// x = bb - t^2, so dx = -2t dt; the sign is absorbed because t = 0 is the upper limit.
	return 2.0*x*func.func(bb-x*x);
}

/**
 * Replacement for midpnt that allows for an inverse square-root singularity of the
 * integrand at the upper limit bb, using the change of variable x = bb - t^2.
 * The points accumulate near the upper limit, with none strictly at the upper limit.
 * @param func
 * @param aa
 * @param bb
 * @param n
 * @return
 */
public double midsqu(FUNC func, double aa, double bb, int n) {
	double x,tnm,sum,del,b,a;
	int it,j;
	// Needs bb >= aa; the points bunch near t = 0, that is, near bb.
	b = Math.sqrt(bb-aa);
	a = 0.0;
	if (n == 1) return (s=(b-a)*ffunc(func, bb, 0.5*(a+b)));
	for (it=1,j=1;j<n-1;j++) it *= 3;
	tnm=it;
	del=(b-a)/(3.0*tnm);
	x=a+0.5*del;
	double ddel = del+del;
	for (sum=0.0,j=0;j<it;j++) {
		sum += ffunc(func, bb, x);
		x += ddel;
		sum += ffunc(func, bb, x);
		x += del;
	}
	s=(s+(b-a)*sum/tnm)/3.0;
	return s;
}
}
