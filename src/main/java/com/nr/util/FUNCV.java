package com.nr.util;

/**
 * Function of a vector.
 */
public interface FUNCV {
	double funcv(double[] x);
}
