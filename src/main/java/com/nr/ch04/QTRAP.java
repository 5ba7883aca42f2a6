package com.nr.ch04;

import com.nr.util.FUNC;

public class QTRAP {
	TRAPZD trapzd;

public QTRAP() {
	trapzd = new TRAPZD();
}

/**
 * Returns the integral of the function <code>func</code> from <code>a</code> to
 * <code>b</code>, using the trapezoidal rule. <code>EPS</code> is the desired
 * fractional accuracy and <code>JMAX</code> limits the number of refinement stages,
 * so that at most about 2 to the power <code>JMAX-1</code> function evaluations are made.
 * @param func  the function to be evaluated
 * @param a starting point
 * @param b ending point
 * @return  the result of the evaluation
 */
public double qtrap(FUNC func, double a, double b)
{
	final int JMAX = 20;
	final double EPS = 1.0e-10;
	double	s, olds = 0.0;				// initial value of olds is arbitrary

	for(int j =0; j < JMAX; j++){
		// Stage j+1 refines the stored stage j, so stages cannot be skipped.
		s = trapzd.trapzd(func,a,b,j+1);
		if(j > 5)                //Avoid spurious early convergence.
			if (Math.abs(s - olds) < EPS * Math.abs(olds) ||
				(s == 0.0 && olds == 0.0)) return s;
		olds = s;
	}
	throw new ArithmeticException("Too many steps in routine qtrap");
}
}
