package com.nr.ch02;

import com.nr.util.NRMat;

/**
 * RSOLV: Solves R x = b, where R is upper triangular with its diagonal in d and the rest in a
	above the diagonal. The right-hand side b is overwritten with the solution.
 */
public class RSOLV {

	public void rsolv(double[][] a, double[] d, double[] b) {
		int i, j, n = NRMat.nrows(a);
		double sum;
		for (i=n-1; i>=0; i--) {
			sum = b[i];
			for (j=i+1; j<n; j++) sum -= a[i][j]*b[j];
			b[i] = sum/d[i];
		}
	}
}
