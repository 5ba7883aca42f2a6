package com.nr.util;

/**
 * Function of one variable, as integrated or minimized.
 */
public interface FUNC {
	double func(double x);
}
