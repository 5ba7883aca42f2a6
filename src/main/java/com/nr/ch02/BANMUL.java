package com.nr.ch02;

import com.nr.util.NRMat;

/**
 * BANMUL: Matrix multiply b = A dot x, where A is band diagonal with m1 rows below the diagonal
	and m2 rows above.
	
	The input vector x and the output vector b are stored as x[0..n-1] and b[0..n-1],
	respectively. 
	
	The array a[0..n-1][0..m1+m2] is input. a[i][j] contains the matrix
	element with row number i and column number i-m1+j. Some elements of a are wasted.
 */
public class BANMUL
{
	public void banmul(double[][] a, int m1, int m2, double[] x, double[] b){
		int i,j,k,jend;
		int n=NRMat.nrows(a);
		
		for(i=0; i<n; i++) {
			k=i-m1;
			// Clip the band so column j+k stays within 0..n-1; for example, row 0 with m1=2 starts
			// at j=2.
			jend=Math.min(m1+m2+1,n-k);
			b[i]=0.0;
			for(j=Math.max(0,-k); j<jend; j++) {
				b[i] += a[i][j]*x[j+k];	
			}
		}
	}
}
