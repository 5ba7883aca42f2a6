package com.nr.ch02;

import com.nr.util.NRMat;
import com.nr.util.NRVec;

/**
 * LUBKSB: Solves A x = b from the a and indx returned by ludcmp; b is overwritten with x.
	a and indx are not modified, so one decomposition serves many right-hand sides.
 */
public class LUBKSB {

	public void lubksb(double[][] a, int[] indx, double[] b) {
		int i, j, n = NRMat.nrows(a);
		double sum;
		double[] swap = {0.0};
		// Forward substitution with L, applying the row swaps as they come.
		for (i=0; i<n; i++) {
			NRVec.SWAP(b,i,b,indx[i],swap);
			sum = b[i];
			for (j=0; j<i; j++) sum -= a[i][j]*b[j];
			b[i] = sum;
		}
		// Back substitution with U.
		for (i=n-1; i>=0; i--) {
			sum = b[i];
			for (j=i+1; j<n; j++) sum -= a[i][j]*b[j];
			b[i] = sum/a[i][i];
		}
	}
}
