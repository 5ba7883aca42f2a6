package com.nr.ch04;

import com.nr.ch03.POLINT;
import com.nr.util.FUNC;
import com.nr.util.NRVec;

public class QROMB {
	TRAPZD trapzd;
	POLINT polint;
	
public QROMB() {
	trapzd = new TRAPZD();
	polint = new POLINT();
}

/**
 * Romberg's method of order 2K, where, e.g., K=2 is Simpson's rule.
 * Returns the integral of the function func from a to b. Integration is performed
 * by Romberg's method. Normally func will be an interface that fills in your
 * definition of the function.
 * @param func
 * @param a
 * @param b
 * @return
 */
public double qromb(FUNC func, double a, double b) {
	final int JMAX = 20;
	final int JMAXP = JMAX+1;
	final int K = 5;
	final double EPS = 1.0e-10;
	double[] ss = {0.0};
	double[] dss = {0.0};

	double[] s = NRVec.Double(JMAX);
	double[] h = NRVec.Double(JMAXP);
	double[] h_t = NRVec.Double(K);
	double[] s_t = NRVec.Double(K);
	// h is the step squared relative to the first stage; halving the step each stage scales it by
	// 1/4.
	h[0]=1.0;
	for(int j = 1; j <= JMAX; j++){
		// trapzd keeps the previous stage, so j must run 1, 2, 3 without gaps.
		s[j-1] = trapzd.trapzd(func,a,b,j);
		if (j >= K) {
			for(int i = 0; i < K; i++) {
				h_t[i] = h[j-K+i];
				s_t[i] = s[j-K+i];
			}
			// Extrapolates the K latest estimates to zero step; the first chance to return is j =
			// K.
			polint.polint(h_t, s_t, 0.0, ss, dss);
			if(Math.abs(dss[0]) <= EPS*Math.abs(ss[0])) return ss[0];
		}
		h[j] = 0.25*h[j-1];
	}
	throw new ArithmeticException("Too many steps in routine qromb");
}
}
