package com.nr.ch04;

import com.nr.util.FUNC;

public class QGAUS {
	// Positive abscissas and weights of 10-point Gauss-Legendre quadrature on [-1, 1].
	static final double[] X = {0.1488743389816312, 0.4333953941292472, 0.6794095682990244,
		0.8650633666889845, 0.9739065285171717};
	static final double[] W = {0.2955242247147529, 0.2692667193099963, 0.2190863625159820,
		0.1494513491505806, 0.0666713443086881};

/**
 * Returns the integral of func between a and b by ten-point Gauss-Legendre quadrature.
 * No state is kept between calls, so calls may be nested.
 * @param func
 * @param a
 * @param b
 * @return
 */
public double qgaus(FUNC func, double a, double b) {
	double xm = 0.5*(b+a), xr = 0.5*(b-a), dx, s = 0.0;
	for (int j = 0; j < 5; j++) {
		dx = xr*X[j];
		s += W[j]*(func.func(xm+dx)+func.func(xm-dx));
	}
	return s *= xr;
}
}
