package com.nr.ch02;

import com.nr.util.NRMat;

/**
 * QRSOLV: Solves the linear equations A dot x = b, using the QR decomposition
		held in a, c and d. The right-hand side b is overwritten with the solution.
 */

public class QRSOLV
{
	RSOLV  rsolv = new RSOLV();
	
	public void qrsolv(double[][] a, double[] c, double[] d, double[] b){

		double sum, tau;
		int i, j, n=NRMat.nrows(a);

		

		// Applies the n-1 stored Householder reflections in order; c[j] scales the vector held in
		// column j of a.
		for(j=0; j<n-1; j++){
			sum=0.0;
			// Form Qt dot b and store in b
			for (i=j; i<n; i++) sum += a[i][j]*b[i];
			tau=sum/c[j];
			for(i=j; i<n; i++) b[i] -= tau*a[i][j];
		}

		// Solve R dot x = Qt dot b
		rsolv.rsolv(a,d,b);

	}
	

}
