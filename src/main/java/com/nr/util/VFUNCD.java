package com.nr.util;

/**
 * Right-hand side of y' = f(x, y): dydx receives the derivatives at x.
 */
public interface VFUNCD {
	void vfuncd(double x, double[] y, double[] dydx);
}
