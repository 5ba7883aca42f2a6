/*
 * Checks table search and one- and two-dimensional interpolation against functions the methods
 * should reproduce exactly or nearly so. Results come back through one-element arrays j, y and dy,
 * which the tests reuse across calls.
 */
package com.nr.ch03;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class InterpolationTest {

	@Test
	void locateAndHuntInAscendingAndDescendingTables() {
		double[] up = {1, 2, 3, 4, 5, 6, 7, 8}, down = {8, 7, 6, 5, 4, 3, 2, 1};
		// {x, j in up, j in down}
		double[][] cases = {{0.5, -1, 7}, {1, 0, 6}, {2.5, 1, 5}, {6.5, 5, 1}, {8, 6, 0}, {9, 7, -1}};
		int[] j = new int[1];
		for (double[] c : cases) {
			new LOCATE().locate(up, c[0], j);
			assertEquals((int) c[1], j[0]);
			new LOCATE().locate(down, c[0], j);
			assertEquals((int) c[2], j[0]);
			// Guesses below, above, at the answer and out of range, so hunt goes both ways.
			for (int guess : new int[] {-1, 0, 3, 7, 9}) {
				j[0] = guess;
				new HUNT().hunt(up, c[0], j);
				assertEquals((int) c[1], j[0]);
				j[0] = guess;
				new HUNT().hunt(down, c[0], j);
				assertEquals((int) c[2], j[0]);
			}
		}
	}

	@Test
	void polynomialRationalAndSplineInterpolation() {
		double[] xa = {0, 1, 2, 4, 5}, ya = new double[5], ra = new double[5];
		double[] y = new double[1], dy = new double[1];
		for (int i = 0; i < 5; i++) {
			// A cubic sampled at five points, which a degree-four interpolant matches exactly.
			ya[i] = xa[i] * xa[i] * xa[i] - 2 * xa[i] + 1;
			ra[i] = (1 + 2 * xa[i]) / (3 + xa[i]);
		}
		new POLINT().polint(xa, ya, 3.3, y, dy);
		assertEquals(3.3 * 3.3 * 3.3 - 2 * 3.3 + 1, y[0], 1e-10);
		new RATINT().ratint(xa, ra, 3.3, y, dy);
		// (1 + 2·3.3)/(3 + 3.3) = 7.6/6.3; at the node x = 2 both the value 5/5 = 1 and a zero
		// error estimate are exact.
		assertEquals(7.6 / 6.3, y[0], 1e-12);
		new RATINT().ratint(xa, ra, 2, y, dy);
		assertEquals(1.0, y[0]);
		assertEquals(0.0, dy[0]);
		assertThrows(ArithmeticException.class,
				() -> new POLINT().polint(new double[] {1, 1}, new double[] {0, 1}, 0.5, y, dy));

		// A spline with the true end slopes reproduces a cubic; a natural one, a straight line.
		double[] y2 = new double[5];
		// End slopes are the derivative 3x²-2 at x = 0 and x = 5, that is -2 and 73.
		new SPLINE().spline(xa, ya, -2, 73, y2);
		new SPLINT().splint(xa, ya, y2, 3.3, y);
		assertEquals(3.3 * 3.3 * 3.3 - 2 * 3.3 + 1, y[0], 1e-10);
		// line is 2x+1 at the nodes, so 4.5 gives 10.
		double[] line = {1, 3, 5, 9, 11};
		new SPLINE().spline(xa, line, 1e30, 1e30, y2);
		new SPLINT().splint(xa, line, y2, 4.5, y);
		assertEquals(10.0, y[0], 1e-12);
		assertThrows(ArithmeticException.class,
				() -> new SPLINT().splint(new double[] {0, 1, 1}, line, y2, 1, y));
	}

	@Test
	void twoDimensionalInterpolationOfASurface() {
		double[] x1a = {0, 1, 2, 3}, x2a = {-1, 0, 2};
		double[][] poly = new double[4][3], bilin = new double[4][3], y2a = new double[4][3];
		for (int i = 0; i < 4; i++)
			for (int k = 0; k < 3; k++) {
				// poly is cubic in x1 and quadratic in x2, matching the 4 by 3 grid exactly; bilin
				// is linear along each axis, which the splines reproduce.
				poly[i][k] = x1a[i] * x1a[i] * x2a[k] * x2a[k] + x2a[k];
				bilin[i][k] = 1 + x1a[i] + 2 * x2a[k] + x1a[i] * x2a[k];
			}
		double[] y = new double[1], dy = new double[1];
		new POLIN2().polin2(x1a, x2a, poly, 1.5, 0.5, y, dy);
		assertEquals(1.5 * 1.5 * 0.25 + 0.5, y[0], 1e-12);
		new SPLIE2().splie2(x1a, x2a, bilin, y2a);
		new SPLIN2().splin2(x1a, x2a, bilin, y2a, 1.5, 0.5, y);
		assertEquals(1 + 1.5 + 1 + 0.75, y[0], 1e-12);
	}
}
