package com.nr.ch04;

import com.nr.util.FUNC;
import com.nr.util.FUNC2;
import com.nr.util.FUNC3;

public class QUAD3D {
    /**
     * yy1, yy2, z1 and z2 are the caller's limit functions and must be set before quad3d is
     * called.
     */
    public FUNC yy1, yy2;
	public FUNC2 z1, z2;
	public double xsav, ysav;
	public FUNC3 nrfunc;
	
	QGAUS qgaus;
	F1 f1;
	F2 f2;
	F3 f3;
	
public QUAD3D() {
	qgaus = new QGAUS();
	f1 = new F1();
	f2 = new F2();
	f3 = new F3();
}

public class F3 implements FUNC {
	public double func(double z) {
		return nrfunc.func3(xsav, ysav, z);
	}
}

public class F2 implements FUNC {
	public double func(double y) {
		// The inner integrand reads ysav and xsav, so they must be stored before the next qgaus
		// call.
		ysav = y;
		return qgaus.qgaus(f3, z1.func2(xsav, y), z2.func2(xsav, y));
	}
}

public class F1 implements FUNC {
	public double func(double x) {
		xsav = x;
		return qgaus.qgaus(f2, yy1.func(x), yy2.func(x));
	}
}

/**
 * Returns the integral of a user-supplied function func over a three-dimensional region specified
 * by the limits x1, x2, and by the user-supplied functions yy1, yy2, z1, and z2.
 * Integration is performed by Gauss-Legendre quadrature in each dimension.
 * @param func
 * @param x1
 * @param x2
 * @return
 */
public double quad3d(FUNC3 func, double x1, double x2) {
	// F3 reads nrfunc, so it is set before the outer integration starts.
	nrfunc = func;
	return qgaus.qgaus(f1, x1, x2);
}
}
