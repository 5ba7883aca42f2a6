package com.nr.ch02;

import com.nr.util.NRVec;

/**
 * SPRSTX: Multiplies the transpose of a row-indexed sparse matrix by a vector x,
	leaving the result in b.
 
 */



public class SPRSTX{

	public void sprstx(double[] sa, int[] ija, double[] x, double[] b){
		int n,i,j,k;
		n=NRVec.size(x);
		// ija[0] must be n+1 for an n-by-n matrix.
		if (ija[0] != n+1) throw new ArithmeticException(
				"mismatched vector and matrix in sprstx");
		for(i=0; i<n; i++) b[i]= sa[i]*x[i]; // Start with diagonal terms.
		// Loop over off-diagonal term
		for (i=0; i<n; i++){
			for (k=ija[i];k<ija[i+1]; k++) {
				j=ija[k];
				// The element in row i, column j of A adds to row j of the transpose product.
				b[j] += sa[k]*x[i];
			}
		}
	}
	
}
