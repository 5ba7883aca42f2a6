/*
 * Checks the one-dimensional minimizers, line minimization, annealed simplex search and the tour
 * annealer on functions with known minima. Results come back through one-element arrays and
 * through arrays the methods update in place.
 */
package com.nr.ch10;

import static org.junit.jupiter.api.Assertions.*;

import com.nr.util.FUNC;
import com.nr.util.FUNCV;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class MinimizationTest {

	@Test
	void bracketAndOneDimensionalMinimizers() {
		// (x-2)²(x²+1)+1 has its only minimum at x = 2 with value 1, because 2x²-2x+1 is never
		// zero; df is its derivative.
		FUNC f = x -> (x - 2) * (x - 2) * (x * x + 1) + 1, df = x -> 2 * (x - 2) * (2 * x * x - 2 * x + 1);
		double[] ax = {0}, bx = {0.1}, cx = {0}, fa = {0}, fb = {0}, fc = {0}, xmin = {0};
		new MNBRAK().mnbrak(ax, bx, cx, fa, fb, fc, f);
		// bx must lie strictly between ax and cx and have the lowest of the three values.
		assertTrue((bx[0] - ax[0]) * (cx[0] - bx[0]) > 0 && fb[0] <= fa[0] && fb[0] <= fc[0]);
		assertEquals(1.0, new GOLDEN().golden(ax[0], bx[0], cx[0], f, 1e-8, xmin), 1e-12);
		assertEquals(2.0, xmin[0], 1e-6);
		assertEquals(1.0, new BRENT().brent(ax[0], bx[0], cx[0], f, 1e-8, xmin), 1e-12);
		assertEquals(2.0, xmin[0], 1e-6);
		assertEquals(1.0, new DBRENT().dbrent(ax[0], bx[0], cx[0], f, df, 1e-8, xmin), 1e-12);
		assertEquals(2.0, xmin[0], 1e-6);
	}

	@Test
	void lineMinimumAndDirectionalDerivative() {
		FUNCV f = p -> (p[0] - 1) * (p[0] - 1) + 2 * (p[1] + 2) * (p[1] + 2);
		double[] p = {0, 0}, xi = {1, -1}, fret = {0};
		// Along (t, -t) the minimum is at t = 5/3, where f = 2/3.
		new LINMIN().linmin(p, xi, fret, f);
		assertArrayEquals(new double[] {5 / 3.0, -5 / 3.0}, p, 1e-6);
		// xi is left as the displacement actually taken, 5/3 times (1, -1).
		assertArrayEquals(new double[] {5 / 3.0, -5 / 3.0}, xi, 1e-6);
		assertEquals(2 / 3.0, fret[0], 1e-12);
		DF1DIM d = new DF1DIM();
		d.ncom = 2;
		d.pcom = new double[] {0, 0};
		d.xicom = new double[] {1, -1};
		d.nrdfun = (x, g) -> { g[0] = 2 * (x[0] - 1); g[1] = 4 * (x[1] + 2); };
		// At t = 0.5 the point is (0.5, -0.5) with gradient (-1, 6); projecting onto (1, -1) gives
		// -7.
		assertEquals(2 * (0.5 - 1) - 4 * (-0.5 + 2), d.func(0.5), 1e-15);
	}

	@Test
	void simplexAnnealingFindsTheBottomOfABowl() {
		FUNCV f = x -> (x[0] - 1) * (x[0] - 1) + (x[1] + 2) * (x[1] + 2) + 3;
		double[][] p = {{0, 0}, {4, 0}, {0, 4}};
		double[] y = new double[3], pb = new double[2], yb = {1e30};
		// y must hold f at each vertex of p before the first call.
		for (int i = 0; i < 3; i++) y[i] = f.funcv(p[i]);
		AMEBSA amebsa = new AMEBSA();
		// Thirteen calls as t halves from 5 down to about 0.0012, each with an iteration budget of
		// 100; the last call at t = 0 is a plain downhill simplex.
		for (double t = 5; t > 1e-3; t *= 0.5) amebsa.amebsa(p, y, pb, yb, 1e-10, f, new int[] {100}, t);
		amebsa.amebsa(p, y, pb, yb, 1e-10, f, new int[] {500}, 0);
		assertArrayEquals(new double[] {1, -2}, pb, 1e-4);
		assertEquals(3.0, yb[0], 1e-8);
	}

	@Test
	void annealedTourOfCitiesOnACircle() {
		int ncity = 12;
		double[] x = new double[ncity], y = new double[ncity];
		int[] iorder = new int[ncity];
		for (int i = 0; i < ncity; i++) {
			// Cities go round the circle in a scrambled visiting order.
			x[i] = Math.cos(2 * Math.PI * i / ncity);
			y[i] = Math.sin(2 * Math.PI * i / ncity);
			// 5 and 12 are coprime, so 5i mod 12 visits every city once.
			iorder[i] = (5 * i) % ncity;
		}
		new ANNEAL().anneal(x, y, iorder, null);
		double path = 0;
		for (int i = 0; i < ncity; i++) {
			int a = iorder[i], b = iorder[(i + 1) % ncity];
			path += Math.hypot(x[a] - x[b], y[a] - y[b]);
		}
		// The shortest tour follows the circle: 12 chords, each 2·sin(π/12) long.
		assertEquals(2 * ncity * Math.sin(Math.PI / ncity), path, 1e-9);
		int[] sorted = iorder.clone();
		Arrays.sort(sorted);
		for (int i = 0; i < ncity; i++) assertEquals(i, sorted[i]);
	}
}
