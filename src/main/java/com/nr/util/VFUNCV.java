package com.nr.util;

/**
 * Gradient of a function of a vector: df receives the gradient at x.
 */
public interface VFUNCV {
	void vfuncv(double[] x, double[] df);
}
