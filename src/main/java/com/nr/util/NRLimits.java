package com.nr.util;

/**
 * Machine limits of double.
 */
public class NRLimits {
	/** Smallest e with 1.0 + e != 1.0 (2.220446e-16). */
	public static final double epsilon = Math.ulp(1.0);
}
