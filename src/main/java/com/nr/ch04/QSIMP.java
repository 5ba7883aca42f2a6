package com.nr.ch04;

import com.nr.util.FUNC;

public class QSIMP {
	TRAPZD trapzd;

public QSIMP() {
	trapzd = new TRAPZD();
}

/**
 * Returns the integral of the function <code>func</code> from <code>a</code> to <code>b</code>,
 * using Simpson's rule. Normally, <code>func</code> will be an interface that we program to fill in 
 * our definition of the function.
 * @param func  the function to be evaluated
 * @param a  starting point
 * @param b  ending point
 * @return  the result of the summation
 */
public double qsimp(FUNC func, double a, double b){
	final int JMAX = 20;
	final double EPS = 1.0e-10;
	double	s, st, ost = 0.0, os = 0.0;

	for(int j = 0; j< JMAX; j++){
		st = trapzd.trapzd(func, a, b, j+1);
		// Simpson's estimate from two successive trapezoid stages; on the first pass ost is 0, but
		// no test runs until j > 5.
		s = (4.0*st-ost)/3.0;
		// Early stages are skipped to avoid false convergence; the zero test covers integrals
		// whose relative test cannot pass.
		if (j > 5)
			if(Math.abs(s - os) < EPS * Math.abs(os) || (s == 0.0 && os == 0.0)) return s;
		os = s;
		ost = st;
	} 
	throw new ArithmeticException("Too many steps in routine qsimp");
}
}
