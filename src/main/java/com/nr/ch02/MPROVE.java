package com.nr.ch02;

import com.nr.util.NRVec;

import java.math.BigDecimal;

/**
 * MPROVE: Improves a solution vector x of the linear set A dot x = b,
 where a is the original matrix, alud is the lu decomposition
 of a and indx is the vector of the pivots as returned
 by ludcmp. The solution vector is input in x which is
 improved upon output.
 */

public class MPROVE
{
	LUBKSB lubksb = new LUBKSB();

	public void mprove(double[][] a, double alud[][], int indx[], double b[], double x[]){

		int j,i,n=NRVec.size(x);
		double r[] = NRVec.Double(n);
		BigDecimal sdp;
		
		for(i=0; i<n; i++) {
			// Calculate the residual in extended precision.
			sdp=new BigDecimal(-b[i]);
			BigDecimal abig;
			BigDecimal xbig;
			for (j=0; j<n; j++){
				abig= new BigDecimal(a[i][j]);
				xbig= new BigDecimal(x[j]);
				abig=abig.multiply(xbig);
				sdp=sdp.add(abig);
			}
			r[i]=sdp.doubleValue();
		}
			
		// Solve for the error term using the LU decomposition and subtract it.

		lubksb.lubksb(alud,indx,r);
		// One refinement step; call again to refine further.
		for (i=0; i<n; i++) x[i] -= r[i];
	
		
	}

}
