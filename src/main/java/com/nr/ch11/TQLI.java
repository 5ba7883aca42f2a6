package com.nr.ch11;

import com.nr.util.NRLimits;
import com.nr.util.NRUtil;
import com.nr.util.NRVec;

public class TQLI {

/**
 * QL algorithm with implicit shifts, to find the eigenvalues and eigenvectors of a real
 * symmetric tridiagonal matrix with diagonal d[0..n-1] and subdiagonal e[1..n-1] (e[0] is
 * ignored). On output d holds the eigenvalues and e is destroyed. z is multiplied by the
 * eigenvector matrix, so that from the identity its column k is the eigenvector of d[k].
 * @param d
 * @param e
 * @param z
 */
public void tqli(double[] d, double[] e, double[][] z) {
	int m, l, iter, i, k;
	double s, r, p, g, f, c, b;

	int n = NRVec.size(d);
	// Renumber e so that e[i] couples rows i and i+1.
	for (i = 1; i < n; i++) e[i-1] = e[i];
	e[n-1] = 0.0;
	for (l = 0; l < n; l++) {
		iter = 0;
		do {
			// Look for a small subdiagonal element to split the matrix.
			for (m = l; m < n-1; m++)
				if (Math.abs(e[m]) <= NRLimits.epsilon*(Math.abs(d[m])+Math.abs(d[m+1]))) break;
			if (m != l) {
				if (iter++ == 30) throw new ArithmeticException("Too many iterations in tqli");
				// Shift from the leading 2x2 block's eigenvalue nearer d[l].
				g = (d[l+1]-d[l])/(2.0*e[l]);
				r = Math.hypot(g, 1.0);
				g = d[m]-d[l]+e[l]/(g+NRUtil.SIGN(r, g));
				s = c = 1.0;
				p = 0.0;
				// Plane rotations chase the bulge from row m up to row l.
				for (i = m-1; i >= l; i--) {
					f = s*e[i];
					b = c*e[i];
					e[i+1] = (r = Math.hypot(f, g));
					if (r == 0.0) { // Recover from underflow.
						d[i+1] -= p;
						e[m] = 0.0;
						break;
					}
					s = f/r;
					c = g/r;
					g = d[i+1]-p;
					r = (d[i]-g)*s+2.0*c*b;
					d[i+1] = g+(p = s*r);
					g = c*r-b;
					for (k = 0; k < n; k++) {
						f = z[k][i+1];
						z[k][i+1] = s*z[k][i]+c*f;
						z[k][i] = c*z[k][i]-s*f;
					}
				}
				if (r == 0.0 && i >= l) continue;
				d[l] -= p;
				e[l] = g;
				e[m] = 0.0;
			}
		} while (m != l);
	}
}
}
