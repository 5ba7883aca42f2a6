package com.nr.util;

/**
 * Function of three variables (QUAD3D's integrand).
 */
public interface FUNC3 {
	double func3(double x, double y, double z);
}
