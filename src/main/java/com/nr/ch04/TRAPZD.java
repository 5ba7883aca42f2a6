package com.nr.ch04;

import com.nr.util.FUNC;

public class TRAPZD {
	/**
	 * Holds the previous stage's value between calls.
	 */
	double s;

/**
 * This routine computes the nth stage of refinement of an extended trapezoidal rule.
 * func is input as the name of the function to be integrated between limits a and b, also
 * input. When called with n = 1, the routine returns the crudest estimate of ∫_a^b f(x)dx.
 * Subsequent calls with n = 2,3,.. (in that sequential order) will improve the accuracy by adding
 * 2^(n-2) additional interior points. The value of the previous stage is kept in s, so the
 * calls must follow in order.
 * @param func
 * @param a
 * @param b
 * @param n
 * @return
 */
public double trapzd(FUNC func, double a, double b, int n) {
	double x;

	if (n == 1){
		return s = 0.5*(b-a)*(func.func(a)+func.func(b));
	} else{
		int it = 1;
		// it = 2^(n-2): n=2 adds 1 point, n=3 adds 2, n=4 adds 4.
		for (int j = 1; j<n-1; j++) it <<=1;
		double tnm = it;       // this is the number of points to be added
		double del = (b-a)/tnm;
		// New points fall at the midpoints of the current spacing del.
		x = a+0.5*del;
		double sum = 0.0;
		for(int j = 0; j < it; j++, x+=del) sum += func.func(x);
		// Halving the old value adjusts it to the halved spacing; the new points' sum is then
		// added.
		s = 0.5*(s+(b-a)*sum/tnm);       // This replaces s by its refined value
		return s;
	}
}
}
