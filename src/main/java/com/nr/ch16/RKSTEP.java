/*
 * Declares one adaptive step; single-element arrays x, hdid and hnext return results.
 */
package com.nr.ch16;

import com.nr.util.VFUNCD;

public interface RKSTEP {

    public void rkstep(double y[], double dydx[],
		double x[], double htry, double eps,
		double yscal[], double hdid[], double hnext[],
		VFUNCD derivs);
}
