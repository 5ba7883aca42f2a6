package com.nr.ch10;

import com.nr.util.FUNC;
import com.nr.util.NRLimits;
import com.nr.util.NRUtil;

public class BRENT {
	// Given a function f, and given a bracketing triplet of abscissas ax, bx, cx (such that
	// bx is between ax and cx, and f(bx) is less than both f(ax) and f(cx)), this routine
	// isolates the minimum to a fractional precision of about tol using Brent's method. The
	// abscissa of the minimum is returned as xmin, and the minimum function value is
	// returned as brent, the returned function value.

	void shft3(double[] a, double[] b, double[] c, double[] d) {
		// Shifts each value one place left, so d's value ends in c while d itself is unchanged.
		a[0] = b[0];
		b[0] = c[0];
		c[0] = d[0];
	}

	public double brent(double ax, double bx, double cx, FUNC f, double tol,
			double[] xmin)
	// Given a function f, and given a bracketing triplet of abscissas ax, bx, cx [such that bx is
	// between ax and cx, and f(bx) is less than both f(ax) and f(cx)], this routine isolates
	// the minimum to a fractional precision of about tol using Brent's method. The abscissa
	// of the minimum is returned as xmin, and the minimum function value is returned as
	// brent, the returned function value.
	{
		// CGOLD is 1 minus the golden ratio fraction 0.618..., the share of the larger segment
		// taken by a golden-section step.
		final int ITMAX = 100;
		// Maximum allowed number of iterations; golden ratio; and a small
		// number which protects against trying to achieve fractional accuracy
		final double CGOLD = 0.3819660, ZEPS = NRLimits.epsilon * 1.0e-3;
		// for a minimum that happens to be at zero.
		double a, b, d = 0.0, etemp, e = 0.0;
		// e is the distance moved on the step before last.
		double p, q, r, tol1, tol2, xm;
		double[] fu = { 0.0 }, fv = { 0.0 }, fw = { 0.0 }, fx = { 0.0 }, u = { 0.0 }, v = { 0.0 },
				w = { 0.0 }, x = { 0.0 };
		a = (ax < cx ? ax : cx); // a and b must be in ascending order,
		b = (ax > cx ? ax : cx); // but input abscissas need not be.
		x[0] = w[0] = v[0] = bx; // Initializations...
		fw[0] = fv[0] = fx[0] = f.func(x[0]); //their function values.
		for (int iter = 0; iter < ITMAX; iter++) { // Main program loop.
			xm = 0.5 * (a + b);
			// Example: tol = 1e-4 and x = 2 give tol1 ≈ 2e-4 and tol2 ≈ 4e-4. The test below stops
			// once the bracket is about 2*tol2 wide around x.
			tol2 = 2.0 * (tol1 = tol * Math.abs(x[0]) + ZEPS);
			// Test for done here!
			if (Math.abs(x[0] - xm) <= (tol2 - 0.5 * (b - a))) {
				xmin[0] = x[0]; // Arrange housekeeping as deemed necessary at the
				return fx[0]; // points of normal return from an approximation.
			}
			if (Math.abs(e) > tol1) { // Construct a trial parabolic fit.
				// The step from x to the vertex of the parabola through x, w and v is p/q.
				// Negating p and forcing q >= 0 keeps the sign in p.
				r = (x[0] - w[0]) * (fx[0] - fv[0]);
				q = (x[0] - v[0]) * (fx[0] - fw[0]);
				p = (x[0] - v[0]) * q - (x[0] - w[0]) * r;
				q = 2.0 * (q - r);
				if (q > 0.0)
					p = -p;
				q = Math.abs(q);
				// A parabolic step is accepted only if it is under half of the step before last
				// and lands strictly inside (a, b); otherwise a golden-section step is taken.
				etemp = e;
				e = d;
				if (Math.abs(p) >= Math.abs(0.5 * q * etemp) || p <= q * (a - x[0])
						|| p >= q * (b - x[0]))
					d = CGOLD * (e = (x[0] >= xm ? a - x[0] : b - x[0]));
				// The above conditions determine the acceptability of the parabolic
				// fit. Here we take the golden section step into the larger of the two
				// segments.
				else {
					d = p / q; // Take the parabolic step.
					u[0] = x[0] + d;
					// Keeps u at least tol2 from either end of the bracket.
					if (u[0] - a < tol2 || b - u[0] < tol2)
						d = NRUtil.SIGN(tol1, xm - x[0]);
				}
			} else {
				d = CGOLD * (e = (x[0] >= xm ? a - x[0] : b - x[0]));
			}
			// Arrive here with d computed either from parabolic fit, or else from golden section.
			u[0] = (Math.abs(d) >= tol1 ? x[0] + d : x[0] + NRUtil.SIGN(tol1, d));
			// The step was forced to at least tol1, so u never falls within tol1 of x.
			fu[0] = f.func(u[0]);
			// This is the one function evaluation per iteration, and now we have to decide what
			//to do with our function evaluation. Housekeeping follows:
			if (fu[0] <= fx[0]) {
				// u is the new best. The bracket end on the far side of x from u moves to x.
				if (u[0] >= x[0])
					a = x[0];
				else
					b = x[0];
				shft3(v, w, x, u);
				shft3(fv, fw, fx, fu);
			} else {
				if (u[0] < x[0])
					a = u[0];
				else
					b = u[0];
				// w is the second-best point and v the previous w. The equality tests cover the
				// start, when x, w and v are all bx.
				if (fu[0] <= fw[0] || w[0] == x[0]) {
					v[0] = w[0];
					w[0] = u[0];
					fv[0] = fw[0];
					fw[0] = fu[0];
				} else if (fu[0] <= fv[0] || v[0] == x[0] || v[0] == w[0]) {
					v[0] = u[0];
					fv[0] = fu[0];
				}
			}
			// Done with housekeeping. Back for another iteration.
		}
		// Reached only after ITMAX = 100 iterations without meeting the tolerance.
		throw new ArithmeticException("Too many iterations in brent");
	}
}
