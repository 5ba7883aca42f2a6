package com.nr.ch02;

import com.nr.util.NRMat;
import com.nr.util.NRVec;

/**
 * BANBKS: Given the arrays a, al, and indx as returned from bandec, and given a right-hand side
		vector b, solves the band diagonal linear equations Ax = b. 
 */
public class BANBKS
{

	public void banbks(double[][] a, int m1, int m2, double[][] al, int[] indx, double[] b){
		double dum;
		double[] swap = {0.0};
		
		int n=NRMat.nrows(a);
		
		int mm=m1+m2+1,l=m1;
		int i,j,k;
		/*
		Forward substitution, unscrambling the permuted rows as we go
		*/
		for (k=0; k<n; k++){
			// indx holds 1-based row numbers, hence the -1.
			j=indx[k]-1;
			if (j!=k) NRVec.SWAP(b,k,b,j,swap);
			// l marks the end of the band below row k, capped at n.
			if (l<n) l++;
			for (j=k+1; j<l; j++) b[j] -= al[k][j-k-1]*b[k];
		}
		
		/* Back substitution */
		l=1;
		for (i=n-1; i>=0; i--) {
			dum=b[i];
			// a[i][k] lies k columns right of the diagonal; a[i][0] is the diagonal and must be
			// nonzero.
			for(k=1; k<l; k++) dum -= a[i][k]*b[k+i];
			b[i]=dum/a[i][0];
			if (l<mm) l++;
		}
	}
	

}
