package com.nr.util;

/**
 * Scalar helpers.
 */
public class NRUtil {
	/** |a| with the sign of b; b = 0 counts as positive. */
	public static double SIGN(double a, double b) {
		return b >= 0.0 ? Math.abs(a) : -Math.abs(a);
	}

	public static double SQR(double a) {
		return a * a;
	}
}
