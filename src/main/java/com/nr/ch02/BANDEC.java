package com.nr.ch02;

import com.nr.util.NRMat;

/**
 * BANDEC: LU decomposition with partial pivoting of a band-diagonal matrix A with m1 rows
	below the diagonal and m2 above, stored as for banmul: a[i][j] holds the element in row i,
	column i-m1+j. On output a holds the upper triangle, with a[i][0] the diagonal and a[i][k]
	k columns right of it; al[0..n-1][0..m1-1] holds the multipliers; indx[k] is the 1-based
	number of the row swapped in at step k; d[0] is +1 or -1 by the parity of the row swaps.
	These are the arrays banbks reads.
 */
public class BANDEC
{
	public void bandec(double[][] a, int m1, int m2, double[][] al, int[] indx, double[] d){
		double dum;
		double[] swap = {0.0};
		int n=NRMat.nrows(a);
		int mm=m1+m2+1,l=m1;
		int i,j,k;
		// Shift the top m1 rows left so that a[i][0] is their first element, zero-filling the
		// right.
		for (i=0; i<m1; i++) {
			for (j=m1-i; j<mm; j++) a[i][j-l]=a[i][j];
			l--;
			for (j=mm-l-1; j<mm; j++) a[i][j]=0.0;
		}
		d[0]=1.0;
		l=m1;
		for (k=0; k<n; k++) {
			// At step k, a[i][0] is column k in each of rows k to l-1.
			if (l<n) l++;
			i=k;
			for (j=k+1; j<l; j++) if (Math.abs(a[j][0]) > Math.abs(a[i][0])) i=j;
			indx[k]=i+1;
			if (i != k) {
				d[0] = -d[0];
				for (j=0; j<mm; j++) NRMat.SWAP(a,k,j,a,i,j,swap);
			}
			// Eliminate column k below the diagonal, shifting each row left as it goes.
			for (i=k+1; i<l; i++) {
				dum=a[i][0]/a[k][0];
				al[k][i-k-1]=dum;
				for (j=1; j<mm; j++) a[i][j-1]=a[i][j]-dum*a[k][j];
				a[i][mm-1]=0.0;
			}
		}
	}
}
