package com.nr.ch02;

/**
 * ATIMES - Looked for by LINBCG.
 */

public class ATIMES implements LINBCG.ATIMES
{
	public int ija[];
	public double sa[];
	SPRSTX sprstx = new SPRSTX();
	SPRSAX sprsax = new SPRSAX();
	
	public void atimes(double[] x, double[] r, int itrnsp)
	{

		// A nonzero itrnsp selects the transpose product; sa and ija must be set before the first
		// call.
		if (itrnsp!=0) sprstx.sprstx(sa,ija,x,r);
		else sprsax.sprsax(sa,ija,x,r);
		
		/*
		Multiplies the matrix stored in row-indexed format by the vector x,
		or its transpose when itrnsp is nonzero, and returns the result in r.
		*/
	}

}
