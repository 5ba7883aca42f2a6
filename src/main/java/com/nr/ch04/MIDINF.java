package com.nr.ch04;

import com.nr.util.FUNC;

public class MIDINF implements QROMO.CHOOSE {
	double s;

/**
 * This routine is an exact replacement for midpnt (i.e., returns exactly the same value)
 * but allows for an improper integral. The integral of func(y) between the limits aa and bb
 * is evaluated in the variable x = 1/y, so that the limits may be very large in magnitude.
 * aa and bb must be nonzero and of the same sign.
 * @param func
 * @param aa
 * @param bb
 * @param n
 * @return
 */
public double choose(FUNC func, double aa, double bb, int n) {
	return midinf(func, aa, bb, n);
}

double ffunc(FUNC func, double x) {
	// dy = -dx/x^2; the minus sign is absorbed by the swapped limits.
	return func.func(1.0/x) / (x*x);
}

public double midinf(FUNC func, double aa, double bb, int n) {
	double x,tnm,sum,del,b,a;
	int it,j;
	// The limits swap: for aa < bb of the same sign, 1/bb < 1/aa, so a < b.
	b = 1.0/aa;
	a = 1.0/bb;
	if (n == 1) return (s = (b - a) * ffunc(func, 0.5 * (a + b)));
	// it = 3^(n-2): n=2 gives 1, n=3 gives 3, and each stage adds 2*it points.
	for (it = 1, j = 1; j < n-1; j++) it *= 3;
	tnm = it;
	del = (b-a)/(3.0*tnm);
	double ddel = del+del;
	x = a+0.5*del;
	for (sum=0.0,j=0;j<it;j++) {
		sum += ffunc(func, x);
		x += ddel;
		sum += ffunc(func, x);
		x += del;
	}
	// s keeps the previous stage's value, so n must step 1, 2, 3 in order.
	return s = (s+(b-a)*sum/tnm)/3.0;
}
}
