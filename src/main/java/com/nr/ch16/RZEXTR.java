/*
 * Builds a rational extrapolation tableau from estimates yest taken at abscissas xest, adding one
 * diagonal per call. Calls must run with iest=0,1,2 and so on in order, because x and d carry the
 * tableau from earlier calls. yz gets the summed value and dy the last correction as an error
 * estimate.
 */
package com.nr.ch16;

import com.nr.util.NRVec;

public class RZEXTR extends EXTRAP
{
	@Override
	public void extrap(int iest,double xest,double yest[],
		double yz[],double dy[])
	{
		rzextr(iest,xest,yest,yz,dy);
	}

	public void rzextr(int iest,double xest,double yest[],
		double yz[],double dy[])
	{
		double b, b1, ddy = 0, yy;
                double v, c;
		double[] fx;
		int j, k;
		
                int nv = NRVec.size(yz);
		// fx[k] holds the ratio of the k-th earlier abscissa to the new one.
		fx = NRVec.Double(iest+1);
		x[iest]=xest;
		if (iest == 0)
		{
			for (j=0; j < nv; j++)
				yz[j]=dy[j]=yest[j];
				for (j=0; j < nv; j++) d[j][0]=yest[j];
		}
		else
		{
			for (k=0; k < iest; k++)
				fx[k+1] = x[iest-(k+1)] / xest;
                        for (j=0; j < nv; j++)
			{
                            	v=d[j][0];
                            	c = yest[j];
                            	yy = c;
                            	d[j][0] = c;
                            	for (k=1; k <= iest; k++)
                            	{
                                	b1 = fx[k]*v;
                                	b = b1-c;
                                	// A zero denominator skips the division and carries v forward
                                	// as the correction.
                                	if (b != 0.0)
                                	{
                                        b=(c-v)/b;
                                        ddy=c*b;
                                        	c=b*b1;
                                    }
                                    else
                                    	ddy=v;
                                    // v is read before d[j][k] is overwritten; at k equal to iest
                                    // that column is new, so nothing is read.
                                    if (k != iest) v=d[j][k];
                                    d[j][k]=ddy;
                                    yy += ddy;
                            	}
                            	dy[j]=ddy;
                            	yz[j]=yy;
			}
		}
	}
}
