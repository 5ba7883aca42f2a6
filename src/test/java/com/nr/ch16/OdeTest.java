/*
 * Checks the ODE drivers on equations with closed-form solutions: exponential decay, a harmonic
 * oscillator and a stiff linear system. odeint runs with each adaptive stepper, including
 * Bulirsch-Stoer with rational extrapolation.
 */
package com.nr.ch16;

import static org.junit.jupiter.api.Assertions.*;

import com.nr.util.VFUNCD;
import org.junit.jupiter.api.Test;

class OdeTest {
	static final VFUNCD DECAY = (x, y, dydx) -> dydx[0] = -y[0];
	static final VFUNCD OSCILLATOR = (x, y, dydx) -> { dydx[0] = y[1]; dydx[1] = -y[0]; };

	@Test
	void adaptiveIntegrationWithEachStepper() {
		BSSTEP rational = new BSSTEP();
		rational.extrap = new RZEXTR();
		for (RKSTEP stepper : new RKSTEP[] {new RKQS(), new BSSTEP(), rational}) {
			ODEINT ode = new ODEINT();
			ode.kmax = 50;
			ode.dxsav = 0.1;
			// Storage for up to kmax saved points; the test expects the last one at exactly x = 2.
			ode.xp = new double[50];
			ode.yp = new double[1][50];
			double[] y = {1};
			int[] nok = {0}, nbad = {0};
			ode.odeint(y, 0, 2, 1e-10, 0.1, 0, nok, nbad, DECAY, stepper);
			assertEquals(Math.exp(-2), y[0], 1e-9);
			assertTrue(ode.kount > 2);
			assertEquals(2.0, ode.xp[ode.kount - 1], 1e-15);
			for (int k = 0; k < ode.kount; k++) assertEquals(Math.exp(-ode.xp[k]), ode.yp[0][k], 1e-9);

			double[] v = {0, 1};
			// From (0, 1) the solution is (sin x, cos x), so at π it is (0, -1).
			new ODEINT().odeint(v, 0, Math.PI, 1e-10, 0.1, 0, nok, nbad, OSCILLATOR, stepper);
			assertArrayEquals(new double[] {0, -1}, v, 1e-8);
		}
	}

	@Test
	void fixedStepRungeKutta() {
		RKDUMB rk = new RKDUMB();
		// Eleven slots: the test expects x = 0.1k for k = 0 to 10, ten steps of 0.1.
		rk.xx = new double[11];
		rk.y = new double[1][11];
		rk.rkdumb(new double[] {1}, 0, 1, DECAY);
		for (int k = 0; k <= 10; k++) {
			assertEquals(0.1 * k, rk.xx[k], 1e-12);
			assertEquals(Math.exp(-rk.xx[k]), rk.y[0][k], 1e-6);
		}
	}

	@Test
	void semiImplicitStepOnAStiffSystem() {
		// Eigenvalues -1 along (1, 1) and -1000 along (1, -1).
		double[][] a = {{-500.5, 499.5}, {499.5, -500.5}};
		VFUNCD f = (x, y, dydx) -> {
			dydx[0] = a[0][0] * y[0] + a[0][1] * y[1];
			dydx[1] = a[1][0] * y[0] + a[1][1] * y[1];
		};
		// y starts as (1, 1) + (1, -1), so at t = 1 it is e^-1·(1, 1) plus a negligible e^-1000
		// term.
		double[] y = {2, 0}, dydx = new double[2], yout = new double[2];
		double x = 0;
		for (int step = 0; step < 10; step++, x += 0.1) {
			// dydx is refreshed at the start of each step, and yout is cloned because simpr writes
			// into it again on the next step.
			f.vfuncd(x, y, dydx);
			new SIMPR().simpr(y, dydx, new double[2], a, x, 0.1, 20, yout, f);
			y = yout.clone();
		}
		double e = Math.exp(-1.0);
		assertArrayEquals(new double[] {e, e}, y, 1e-4);
	}
}
