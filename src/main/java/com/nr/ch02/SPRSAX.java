package com.nr.ch02;

import com.nr.util.NRVec;

/**
 * SPRSAX: Multiplies a row-indexed sparse matrix by a vector x, leaving the result in b.
 */
public class SPRSAX {

	public void sprsax(double[] sa, int[] ija, double[] x, double[] b) {
		int n = NRVec.size(x), i, k;
		// ija[0] must be n+1 for an n-by-n matrix.
		if (ija[0] != n+1) throw new ArithmeticException("mismatched vector and matrix in sprsax");
		for (i=0; i<n; i++) {
			b[i] = sa[i]*x[i]; // Diagonal term, then the off-diagonals of row i.
			for (k=ija[i]; k<ija[i+1]; k++) b[i] += sa[k]*x[ija[k]];
		}
	}
}
