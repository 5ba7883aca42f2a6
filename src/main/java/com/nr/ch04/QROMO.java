package com.nr.ch04;

import com.nr.ch03.POLINT;
import com.nr.util.FUNC;
import com.nr.util.NRVec;

public class QROMO {
	POLINT polint;
	
public QROMO() {
	polint = new POLINT();
}

/**
 * interface containing the choose function.
 *
 */
	public static interface CHOOSE {
		public double choose(FUNC func, double a, double b, int n);
	}

/**
 * Romberg integration on an open interval. Returns the integral of the function func
 * from a to b, using any specifed integrating function choose and Romberg’s method.
 * Normally choose will be an open formula, not evaluating the function at the endpoints.
 * It is assumed that choose triples the number of steps on each call, and that its error series
 * contains only even powers of the number of steps.
 * @param func
 * @param a
 * @param b
 * @param choose
 * @return
 */
public double qromo(FUNC func, double a, double b, CHOOSE choose) {
	final int JMAX = 14;
	final int JMAXP = JMAX+1;
	final int K = 5;
	// Looser than qromb's tolerance; 14 stages of tripling already mean about 3^12 points per
	// call.
	final double EPS = 3.0e-9;
	double[] ss = {0.0};
	double[] dss = {0.0};

	double[] h = NRVec.Double(JMAXP);
	double[] s = NRVec.Double(JMAX);
	double[] h_t = NRVec.Double(K);
	double[] s_t = NRVec.Double(K);
	h[0]=1.0;
	for (int j = 1; j <= JMAX; j++) {
		// choose keeps its previous stage internally, so each integral must start from n = 1 and
		// go in order.
		s[j-1] = choose.choose(func, a, b, j);
		if(j >= K) {
			for(int i = 0; i < K; i++) {
				h_t[i] = h[j-K+i];
				s_t[i] = s[j-K+i];
			}
			polint.polint(h_t, s_t, 0.0, ss, dss);
			if(Math.abs(dss[0]) <= EPS*Math.abs(ss[0])) return ss[0];
		}
		// choose triples the points each stage, so the step squared shrinks by 1/9.
		h[j] = h[j-1]/9.0;
	}
	throw new ArithmeticException("Too many steps in routine qromo");
}
}
