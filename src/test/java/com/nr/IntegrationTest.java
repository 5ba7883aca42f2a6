/*
 * Checks the quadrature routines against integrals with known closed forms, such as e^x over [0,1]
 * = e - 1 and sin over [0, pi] = 2.
 */
package com.nr;

import static org.junit.jupiter.api.Assertions.*;

import com.nr.ch04.*;
import com.nr.util.FUNC;
import org.junit.jupiter.api.Test;

// Outside com.nr.ch04, as a user's code calls the routines.
class IntegrationTest {

	@Test
	void closedIntervalRules() {
		FUNC f = x -> Math.exp(x);
		assertEquals(Math.E - 1, new QTRAP().qtrap(f, 0, 1), 1e-8);
		assertEquals(Math.E - 1, new QSIMP().qsimp(f, 0, 1), 1e-10);
		assertEquals(Math.E - 1, new QROMB().qromb(f, 0, 1), 1e-12);
		assertEquals(2.0, new QROMB().qromb(Math::sin, 0, Math.PI), 1e-9);
		// Stage 2 of the trapezoidal rule is exact on a straight line.
		TRAPZD t = new TRAPZD();
		t.trapzd(x -> 3 * x + 1, 0, 2, 1);
		// Exact value: 3x + 1 over [0,2] is 6 + 2 = 8.
		assertEquals(8.0, t.trapzd(x -> 3 * x + 1, 0, 2, 2), 1e-15);
	}

	@Test
	void gaussLegendreFromTheRecurrence() {
		int n = 3;
		double[] a = new double[n], b = new double[n], x = new double[n], w = new double[n];
		// Legendre recurrence coefficients j^2/(4j^2 - 1) with a[j] = 0; 2.0 is the integral of 1
		// over [-1,1].
		for (int j = 1; j < n; j++) b[j] = j * j / (4.0 * j * j - 1);
		new GAUCOF().gaucof(a, b, 2.0, x, w);
		double r = Math.sqrt(0.6);
		assertArrayEquals(new double[] {r, 0, -r}, x, 1e-14);
		assertArrayEquals(new double[] {5 / 9.0, 8 / 9.0, 5 / 9.0}, w, 1e-14);
	}

	@Test
	void openAndImproperIntegrals() {
		QROMO q = new QROMO();
		assertEquals(Math.E - 1, q.qromo(Math::exp, 0, 1, new MIDPNT()), 1e-9);
		assertEquals(1.0, q.qromo(x -> 1 / (x * x), 1, 1e30, new MIDINF()), 1e-9);
		assertEquals(1.0, q.qromo(x -> Math.exp(-x), 0, 0, new MIDEXP()), 1e-9);
		// 1/sqrt(x) has its singularity at the lower end, 1/sqrt(1 - x) at the upper; each
		// integrates to 2.
		assertEquals(2.0, q.qromo(x -> 1 / Math.sqrt(x), 0, 1, new MIDSQL()), 1e-9);
		assertEquals(2.0, q.qromo(x -> 1 / Math.sqrt(1 - x), 0, 1, new MIDSQU()), 1e-9);
	}

	@Test
	void threeDimensionalPolynomialIntegral() {
		QUAD3D quad = new QUAD3D();
		quad.yy1 = x -> 0;
		quad.yy2 = x -> x;
		quad.z1 = (x, y) -> 0;
		quad.z2 = (x, y) -> x + y;
		// Integrating z gives (x+y)^2/2, then y gives 17x^5/24, then x gives 17/144.
		assertEquals(17 / 144.0, quad.quad3d((x, y, z) -> x * y * z, 0, 1), 1e-14);
	}
}
