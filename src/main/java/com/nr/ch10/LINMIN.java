package com.nr.ch10;

import com.nr.util.FUNCV;
import com.nr.util.NRVec;

public class LINMIN {
	F1DIM f1dim;

	MNBRAK mnbrak;

	BRENT brent;

	public LINMIN() {
		f1dim = new F1DIM();
		mnbrak = new MNBRAK();
		brent = new BRENT();
	}

	public void linmin(double[] p, double[] xi, double[] fret, FUNCV func)
	// Given an n-dimensional point p[0..n-1] and an n-dimensional direction xi[0..n-1],
	// moves and resets p to where the function func(p) takes on a minimum along the direction xi
	// from p, and replaces xi by the actual vector displacement that p was moved. Also
	// returns as fret the value of func at the returned location p. This is actually all
	// accomplished by calling the routines mnbrak and brent.
	{
		final double TOL = 1.0e-8;
		int j;

		double[] xx = { 0.0 }, xmin = { 0.0 }, fx = { 0.0 }, fb = { 0.0 }, fa = { 0.0 }, bx = { 0.0 }, ax = { 0.0 };

		final int n = NRVec.size(p);
		// Variables which are communicated between linmin and f1dim.
		f1dim.ncom = n;
		f1dim.pcom = NRVec.Double(n);
		f1dim.xicom = NRVec.Double(n);
		f1dim.nrfunc = func;
		double[] pcom = f1dim.pcom;
		double[] xicom = f1dim.xicom;

		// The copies let p and xi be overwritten afterwards while f1dim still sees the starting
		// line.
		for (j = 0; j < n; j++) { // Copy the point and direction for f1dim.
			pcom[j] = p[j];
			xicom[j] = xi[j];
		}
		// Bracketing starts at 0 and 1 along xi, so the length of xi sets the first trial step.
		ax[0] = 0.0; // Initial guess for brackets.
		xx[0] = 1.0;

		mnbrak.mnbrak(ax, xx, bx, fa, fx, fb, f1dim);
		// Here bx receives mnbrak's third point and xx the middle one, matching brent's (ax, bx,
		// cx) order.
		fret[0] = brent.brent(ax[0], xx[0], bx[0], f1dim, TOL, xmin); // Actually find the minimum, using brent.

		for (j = 0; j < n; j++) { // Construct the vector results to return.
			// xmin is measured in units of xi. Example: xi = (2, 0) and xmin = 0.5 give xi = (1,
			// 0) and move p by 1.
			xi[j] = xi[j] * xmin[0];
			p[j] = p[j] + xi[j];
		}
	}
}
