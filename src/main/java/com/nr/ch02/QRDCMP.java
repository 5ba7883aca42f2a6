package com.nr.ch02;

import com.nr.util.NRMat;
import com.nr.util.NRUtil;

/**
 * QRDCMP: Householder QR decomposition of the n by n matrix a, for qrsolv and rsolv. For k < n-1,
	column k of a from row k down holds the vector u_k of Q_k = I - u_k u_k^T / c[k], and
	Q = Q_{n-2} ... Q_0 gives Q A = R. R's diagonal is returned in d and its upper part in a.
	sing[0] is set true when a zero column makes the matrix singular; the decomposition still
	completes.
 */
public class QRDCMP
{
	public void qrdcmp(double[][] a, double[] c, double[] d, boolean[] sing){
		int i,j,k,n=NRMat.nrows(a);
		double scale,sigma,sum,tau;
		sing[0]=false;
		for (k=0; k<n-1; k++) {
			scale=0.0;
			for (i=k; i<n; i++) scale=Math.max(scale,Math.abs(a[i][k]));
			if (scale == 0.0) {
				sing[0]=true;
				c[k]=d[k]=0.0;
			} else {
				// Scaling avoids overflow in the sum of squares.
				for (i=k; i<n; i++) a[i][k] /= scale;
				for (sum=0.0,i=k; i<n; i++) sum += a[i][k]*a[i][k];
				sigma=NRUtil.SIGN(Math.sqrt(sum),a[k][k]);
				a[k][k] += sigma;
				c[k]=sigma*a[k][k];
				d[k] = -scale*sigma;
				// Apply Q_k to the remaining columns.
				for (j=k+1; j<n; j++) {
					for (sum=0.0,i=k; i<n; i++) sum += a[i][k]*a[i][j];
					tau=sum/c[k];
					for (i=k; i<n; i++) a[i][j] -= tau*a[i][k];
				}
			}
		}
		d[n-1]=a[n-1][n-1];
		if (d[n-1] == 0.0) sing[0]=true;
	}
}
