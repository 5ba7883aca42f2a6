package com.nr.ch15;

/**
 * MRQMIN: Levenberg-Marquardt fit of a nonlinear model to data.
 */
public class MRQMIN {

	/** The model: y[0] receives its value at x for parameters a, dyda its derivatives in a. */
	public interface FUNCS {
		void funcs(double x, double[] a, double[] y, double[] dyda);
	}
}
