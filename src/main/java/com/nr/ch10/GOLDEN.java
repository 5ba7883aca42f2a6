package com.nr.ch10;

import com.nr.util.FUNC;

public class GOLDEN {

	void shft2(double[] a, double[] b, double c) {
		a[0] = b[0];
		b[0] = c;
	}

	void shft3(double[] a, double[] b, double[] c, double d) {
		a[0] = b[0];
		b[0] = c[0];
		c[0] = d;
	}

	public double golden(double ax, double bx, double cx, FUNC f, double tol,
			double[] xmin)
	// Given a function f , and given a bracketing triplet of abscissas ax, bx, cx [such that bx is
	//between ax and cx, and f(bx) is less than both f(ax) and f(cx)], this routine performs a
	// golden section search for the minimum, isolating it to a fractional precision of about tol.
	//The abscissa of the minimum is returned as xmin, and the minimum function value is
	//returned as golden, the returned function value.
	{
		// R is the golden ratio fraction and C = 1 - R ≈ 0.382.
		final double R = 0.61803399, C = (1.0 - R); // The golden ratios.
		double[] f1 = { 0.0 }, f2 = { 0.0 }, x0 = { 0.0 }, x1 = { 0.0 }, x2 = { 0.0 }, x3 = { 0.0 };
		x0[0] = ax; // At any given time we will keep track of four points,
		x3[0] = cx; // x0, x1, x2, x3.
		// The new point goes a fraction C into the larger segment. Example: ax = 0, bx = 1, cx = 3
		// give x1 = 1 and x2 ≈ 1.764.
		if (Math.abs(cx - bx) > Math.abs(bx - ax)) {   //Make x0 to x1 the smaller segment,
			x1[0] = bx;
			x2[0] = bx + C * (cx - bx);  //and fill in the new point to be tried.
		} else {
			x2[0] = bx;
			x1[0] = bx - C * (bx - ax);
		}
		f1[0] = f.func(x1[0]);   //The initial function evaluations.
		f2[0] = f.func(x2[0]);
		while (Math.abs(x3[0] - x0[0]) > tol * (Math.abs(x1[0]) + Math.abs(x2[0])))
		{
			if (f2[0] < f1[0]) {  //One possible outcome,			
				// f2 < f1 puts the minimum in [x1, x3], so x0 is dropped. The new point lands
				// between x2 and x3.
				shft3(x0, x1, x2, R * x2[0] + C * x3[0]); //its housekeeping,
				// The argument is evaluated after shft3 has run, so x2 here is the new point.
				shft2(f1, f2, f.func(x2[0]));      //and a new function evaluation.
			} else {                                    //The other outcome,
				shft3(x3, x2, x1, R * x1[0] + C * x0[0]);
				shft2(f2, f1, f.func(x1[0]));
			}
		}                          //Back to see if we are done. 
		// On equal values x2 is returned.
		if (f1[0] < f2[0]) {  //We are done. Output the best of the two current values.
			xmin[0] = x1[0];
			return f1[0];
		} else {
			xmin[0] = x2[0];
			return f2[0];
		}
	}
}
