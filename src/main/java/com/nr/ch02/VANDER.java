package com.nr.ch02;

import com.nr.util.NRVec;

/**
 * VANDER: Solves the Vandermonde linear system
		sum_i x_i^{k-1} w_i = q_k, (k = 1,...,n). Input consists of vectors
		x[0..n-1] and q[0..n-1]; output is the vector w[0..n-1].
 */

public class VANDER
{
	
	public void vander(double[] x, double[] w, double[] q){
		double xx,b,t,s;
		int i,j,k, n=NRVec.size(q);

		double[] c = NRVec.Double(n);
		
		if (n==1) w[0]=q[0];
		else{
			for (i=0; i<n; i++) c[i]=0.0;
			
			// Coefficients c_i of the master polynomial are found by recurrence
			
			c[n-1] = -x[0];
			// Builds the master polynomial coefficients one root at a time by recurrence.
			for (i=1; i<n;i++){
				xx=-x[i];
				for(j=n-1-i;j<n-1; j++) c[j] += xx*c[j+1];
				c[n-1] += xx;
			}
			for (i=0; i<n;i++){
				xx=x[i];
				b=1.0;
				t=1.0;
				s=q[n-1];
				for (k=n-1;k>0; k--) {
					b=c[k]+xx*b; // Synthetic division
					s += q[k-1]*b;
					t = xx*t +b;
				}
				// t is the product of (x_i - x_j) over j != i, so the x values must be distinct or
				// t is zero.
				w[i]=s/t;
			}
		}

	}

}
