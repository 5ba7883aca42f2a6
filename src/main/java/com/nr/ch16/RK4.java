package com.nr.ch16;

import com.nr.util.NRVec;
import com.nr.util.VFUNCD;

public class RK4 {
	// Given values for the variables y[0..n-1] and their derivatives dydx[0..n-1] known at x,
	// use the fourth-order Runge-Kutta method to advance the solution over an interval h and
	// return the incremented variables as yout[0..n-1]. y and dydx are not modified. The user
	// supplies the routine derivs(x,y,dydx), which returns derivatives dydx at x.

	public void rk4(double[] y, double[] dydx, double x, double h, double[] yout, VFUNCD derivs) {
		int i, n = NRVec.size(y);
		double hh = 0.5*h, xh = x+hh;
		double[] dym = NRVec.Double(n), dyt = NRVec.Double(n), yt = NRVec.Double(n);
		for (i = 0; i < n; i++) yt[i] = y[i]+hh*dydx[i]; // First step.
		derivs.vfuncd(xh, yt, dyt); // Second step.
		for (i = 0; i < n; i++) yt[i] = y[i]+hh*dyt[i];
		derivs.vfuncd(xh, yt, dym); // Third step.
		for (i = 0; i < n; i++) {
			yt[i] = y[i]+h*dym[i];
			dym[i] += dyt[i];
		}
		derivs.vfuncd(x+h, yt, dyt); // Fourth step.
		// Weights 1/6, 1/3, 1/3, 1/6 of the four slopes.
		for (i = 0; i < n; i++) yout[i] = y[i]+h/6.0*(dydx[i]+dyt[i]+2.0*dym[i]);
	}
}
