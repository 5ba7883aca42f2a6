package com.nr.ch02;

import com.nr.util.NRMat;

/**
 * LUDCMP: LU decomposition with partial pivoting, in place: the unit-diagonal L below the
	diagonal of a, U on and above it. indx[k] is the row swapped in at step k; d[0] is +1 or -1
	by the parity of the swaps. Throws on a singular matrix.
 */
public class LUDCMP {

	public void ludcmp(double[][] a, int[] indx, double[] d) {
		int i, j, k, imax, n = NRMat.nrows(a);
		double big, t;
		double[] swap = {0.0};
		d[0] = 1.0;
		for (k=0; k<n; k++) {
			// Pivot on the largest element left in column k.
			big = 0.0;
			imax = k;
			for (i=k; i<n; i++)
				if (Math.abs(a[i][k]) > big) {
					big = Math.abs(a[i][k]);
					imax = i;
				}
			if (big == 0.0) throw new ArithmeticException("Singular matrix in routine ludcmp");
			indx[k] = imax;
			if (imax != k) {
				for (j=0; j<n; j++) NRMat.SWAP(a,k,j,a,imax,j,swap);
				d[0] = -d[0];
			}
			for (i=k+1; i<n; i++) {
				t = a[i][k] /= a[k][k];
				for (j=k+1; j<n; j++) a[i][j] -= t*a[k][j];
			}
		}
	}
}
