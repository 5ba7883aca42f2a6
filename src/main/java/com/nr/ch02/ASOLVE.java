package com.nr.ch02;

import com.nr.util.NRVec;

/**
 * ASOLVE - Diagonal Preconditionner.
 */

public class ASOLVE implements LINBCG.ASOLVE
{
	/**
	 * Row-indexed sparse storage; only sa[0..n-1], the diagonal, is read here.
	 */
	public int ija[];
	public double sa[];
	
	/**
	 * n is taken from the length of b; x must be at least that long.
	 */
	public void asolve(double[] b, double[] x, int itrnsp)
	{
		
		int i,n=NRVec.size(b);
		// Diagonal preconditioner: divides by the diagonal elements, leaving
		// components with a zero diagonal element unchanged.
		
		for(i=0; i<n; i++) {
			x[i]=(sa[i] != 0.0 ? b[i]/sa[i] : b[i]);
	}
	
	/*
	NOTE: The value itrnsp is not used. For this simple diagonal preconditioner this is immaterial; for
	various other preconditioners, the "transpose" operation on the preconditioner is different from
	the regular operation.
	*/

}
}
