package com.nr.ch10;

import com.nr.util.FUNC;
import com.nr.util.NRLimits;
import com.nr.util.NRUtil;

public class DBRENT {
	// Given a function f and its derivative function df, and given a bracketing triplet of abscissas ax, bx, cx [such that bx is between ax and cx], and that f(bx) is less than both f(ax) and f(cx), this routine isolates the minimum to a fractional precision of about tol using a modification of Brent's method that uses derivatives. The abscissa of the minimum is returned as xmin, and the minimum function value is returned as dbrent, the returned function value.

	public double dbrent(double ax, double bx, double cx, FUNC f,
		FUNC df, double tol, double[] xmin)
	{
		double a, b, d, d1, d2, e, du, fu, olde, tol1, tol2, u,
		u1, u2, xm;
		double[] dv = { 0.0 }, dw = { 0.0 }, dx = { 0.0 }, fv = { 0.0 }, fw = { 0.0 }, fx = { 0.0 },
		v = { 0.0 }, w = { 0.0 }, x = { 0.0 };
		boolean ok1, ok2; // Will be used as flags for whether proposed steps are acceptable or not.
		final int ITMAX = 100; // Maximum allowed number of iterations.
		final double ZEPS = NRLimits.epsilon * 1.0e-3;
		// Here ZEPS is a small number which protects against trying to achieve fractional accuracy for a minimum that happens to be exactly zero.
		a = (ax < cx ? ax : cx);
		// a and b must be in ascending order, though the input abscissas need not be.
		b = (ax > cx ? ax : cx);
		// d and e start at zero, so the first iteration always bisects.
		d = 0.0;
		e = 0.0; // This will be the distance moved on the step before last.
		x[0] = w[0] = v[0] = bx; // Initializations...
		fw[0] = fv[0] = fx[0] = f.func(x[0]);
		dw[0] = dv[0] = dx[0] = df.func(x[0]);
		for (int iter = 1; iter <= ITMAX; iter++) { // Main program loop.
			xm = 0.5 * (a + b);
			tol1 = tol * Math.abs(x[0]) + ZEPS;
			tol2 = 2.0 * tol1;
			if (Math.abs(x[0] - xm) <= (tol2 - 0.5 * (b - a))) {
				xmin[0] = x[0]; // Test for done here.
				return fx[0];
			}
			if (Math.abs(e) > tol1) { // Construct a trial parabolic fit.
				// 2*(b-a) always lies outside the bracket, so an estimate left at this value fails
				// the ok tests.
				d1 = 2.0 * (b - a); // Initialize these d's to an out-of-bracket value. 
				d2 = d1;
				if (dw[0] != dx[0])
					d1 = (w[0] - x[0]) * dx[0] / (dx[0] - dw[0]); // Secant method; here using derivative.
				if (dv[0] != dx[0])
					d2 = (v[0] - x[0]) * dx[0] / (dx[0] - dv[0]);
				// Which of these two estimates of d shall we take? We will insist that they be
				// within the bracket, and on the side pointed to by the derivative at x:
				u1 = x[0] + d1;
				u2 = x[0] + d2;
				// The first factor is positive only for a < u1 < b strictly. The second requires
				// the step to run against the derivative, i.e. downhill.
				ok1 = (a - u1) * (u1 - b) > 0.0 && dx[0] * d1 <= 0.0;
				ok2 = (a - u2) * (u2 - b) > 0.0 && dx[0] * d2 <= 0.0;
				olde = e; // Movement on the step before last.
				e = d;
				if (ok1 || ok2) { // Take only an acceptable d, and if both are acceptable, then take the smallest one.
					if (ok1 && ok2)
						d = (Math.abs(d1) < Math.abs(d2) ? d1 : d2);
					else if (ok1)
						d = d1;
					else
						d = d2;
					// The chosen step must also be under half the step before last. Otherwise the
					// code bisects.
					if (Math.abs(d) <= Math.abs(0.5 * olde)) {
						u = x[0] + d;
						if (u - a < tol2 || b - u < tol2)
							d = NRUtil.SIGN(tol1, xm - x[0]);
					} else { //Bisect, not golden section.
						// A nonnegative derivative puts the minimum to the left of x, so it
						// bisects toward a.
						d = 0.5 * (e = (dx[0] >= 0.0 ? a - x[0] : b - x[0])); //Decide which segment by the sign of the derivative.
					}
				} else {
					d = 0.5 * (e = (dx[0] >= 0.0 ? a - x[0] : b - x[0]));
				}
			} else {
				d = 0.5 * (e = (dx[0] >= 0.0 ? a - x[0] : b - x[0]));
			}
			if (Math.abs(d) >= tol1) {
				u = x[0] + d;
				fu = f.func(u);
			} else {
				// The step is forced to exactly tol1 in the downhill direction. If even that goes
				// uphill, x is returned without another iteration.
				u = x[0] + NRUtil.SIGN(tol1, d);
				fu = f.func(u);
				if (fu > fx[0]) {// If the minimum step in the downhill direction takes us uphill, then we are done.
					xmin[0] = x[0];
					return fx[0];
				}
			}
			// The derivative is evaluated only at u, once per iteration.
			du = df.func(u); // Now all the housekeeping, sigh.
			if (fu <= fx[0]) {
				if (u >= x[0])
					a = x[0];
				else
					b = x[0];
				// The order v<-w, then w<-x, then x<-u matters; any other order overwrites a value
				// before it is moved.
				mov3(v, fv, dv, w[0], fw[0], dw[0]);
				mov3(w, fw, dw, x[0], fx[0], dx[0]);
				mov3(x, fx, dx, u, fu, du);
			} else {
				if (u < x[0])
					a = u;
				else
					b = u;
				// Same w/v ranking as brent, including the equality tests for the starting state.
				if (fu <= fw[0] || w[0] == x[0]) {
					mov3(v, fv, dv, w[0], fw[0], dw[0]);
					mov3(w, fw, dw, u, fu, du);
				} else if (fu < fv[0] || v[0] == x[0] || v[0] == w[0]) {
					mov3(v, fv, dv, u, fu, du);
				}
			}
		}
		throw new ArithmeticException("Too many iterations in routine dbrent");
	}

	void mov3(double[] a, double[] b, double[] c, double d, double e, double f)
	{
		// Writes one point's abscissa, value and derivative into the three holders.
		a[0] = d;
		b[0] = e;
		c[0] = f;
	}
}
