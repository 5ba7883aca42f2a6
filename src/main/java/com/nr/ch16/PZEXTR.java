package com.nr.ch16;

import com.nr.util.NRVec;

public class PZEXTR extends EXTRAP
{
	@Override
	public void extrap(int iest,double xest,double yest[],
		double yz[],double dy[])
	{
            pzextr(iest, xest, yest, yz, dy);
	}
        
        /** Use polynomial extrapolation. Input in d[0..nv-1][0..iest-1] is previous results for 
         * iest-1 extrapolations. Input is new results yest, which is length nv. Output is
         * yz (length nv), and dy, its uncertainty estimate.
         * @param iest index of new term
         * @param xest
         * @param yest
         * @param yz
         * @param dy 
         */
	public void pzextr(int iest, double xest, double yest[],
		double yz[], double dy[])
	{
                double[] c;
                double f1, f2, delta;
                int k1, j;
                int nv = NRVec.size(yz);
                c = NRVec.Double(nv);
		// x needs at least iest+1 entries, and d at least iest+1 columns.
		x[iest] = xest; // Save current independent variable.
		for (j=0; j < nv; j++)
                    dy[j] = yz[j] = yest[j];
                // With one estimate, yz and dy are both that estimate; there is no real error yet.
                if (iest == 0)
                { // Store first estimate in first column.
                        for (j=0; j < nv; j++) d[j][0]=yest[j];
                }
                else
                { 
                    for (j=0; j < nv; j++) c[j] = yest[j];
                    for (k1=1; k1 <= iest; k1++)
                    { // Evaluate next diagonal in tableau.
                        // Abscissae must be distinct or delta is infinite; bsstep's (h/nseq)^2
                        // values are.
                        delta = 1.0/(x[iest-k1]-xest);
                        f1 = xest*delta;
                        f2 = x[iest-k1]*delta;
                        for (j=0; j < nv; j++)
                        { // Update current value of each component.
                                double q = d[j][k1-1];
                                // Replaces the old diagonal entry with the newer correction before
                                // it is overwritten.
                                d[j][k1-1] = dy[j];
                                delta = c[j]-q;
                                dy[j] = f1*delta;
                                c[j] = f2*delta;
                                yz[j] += dy[j];
                        }
                    }
                    // The final correction is both the error estimate and the new tableau column.
                    for (j=0; j < nv; j++) d[j][iest]=dy[j];
		}
	}
}
