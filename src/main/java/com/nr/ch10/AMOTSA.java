package com.nr.ch10;

import com.nr.ch07.RAN1;
import com.nr.util.FUNCV;
import com.nr.util.NRMat;
import com.nr.util.NRVec;

public class AMOTSA {
	RAN1 ran1;
	int[] idum = {0};
	double tt;

	public AMOTSA(){
	  ran1 = new RAN1();
	}
	/**
	 * psum must hold the column sums of p. The method keeps them current when it replaces row ihi.
	 */
	public double amotsa(double[][] p, 
	 		  double[] y,
	 		  double[] psum, 
 		  	  double[] pb, 
 		  	  double[] yb, 
 		  	  FUNCV funk, 
 		  	  int ihi,
	 		  double[] yhi, 
 		  	  double fac)
	// Extrapolates by a factor fac through the face of the simplex across from the high point, 
	// tries it, and replaces the high point if the new point is accepted. 
	{
		double fac1, fac2, yflu, ytry;
		int j;

		final int ndim = NRMat.ncols(p);
		double[] ptry = NRVec.Double(ndim);
		// This gives ptry = (1-fac)*c + fac*p[ihi], where c is the centroid of the other ndim
		// vertices. fac = -1 reflects, 0.5 contracts halfway, and 2 applied after a reflection
		// doubles it.
		fac1 = (1.0 - fac) / ndim;
		fac2 = fac1 - fac;
		for (j = 0; j < ndim; j++)
			ptry[j] = psum[j] * fac1 - p[ihi][j] * fac2;
		ytry = funk.funcv(ptry); // Evaluate the function at the trial point.
		// The best point is judged on the unperturbed value. yb[0] must already hold a value to
		// compare against.
		if (ytry <= yb[0]) { // If it's better than any previous point, record it.
			for (j = 0; j < ndim; j++)
				pb[j] = ptry[j];
			yb[0] = ytry;
		}
		// The sign is opposite to the perturbation of vertices, so trial points look better at
		// nonzero temperature.
		yflu = ytry - tt * Math.log(ran1.ran1(idum)); // Apply a thermal fluctuation.
		if (yflu < yhi[0]) { // If better than the highest,
			y[ihi] = ytry; // replace the highest.
			yhi[0] = yflu;
			for (j = 0; j < ndim; j++) {
				psum[j] += ptry[j] - p[ihi][j];
				p[ihi][j] = ptry[j];
			}
		}
		return yflu;
	}
}
