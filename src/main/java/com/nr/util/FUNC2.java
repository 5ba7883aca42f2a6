package com.nr.util;

/**
 * Function of two variables (QUAD3D's z limits).
 */
public interface FUNC2 {
	double func2(double x, double y);
}
