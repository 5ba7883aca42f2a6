package com.nr.ch10;

import com.nr.ch07.RAN1;
import com.nr.util.FUNCV;
import com.nr.util.NRMat;
import com.nr.util.NRVec;

public class AMEBSA {
	/**
	 * Sets psum[j] to the sum of column j over all rows of p, i.e. coordinate j summed over every
	 * vertex. amotsa updates psum in place, so it must hold these column sums whenever amotsa is
	 * called.
	 */
	void get_psum(double[][] p, double[] psum) {
		int i, j;
		double sum;

		final int mpts = NRMat.nrows(p);
		final int ndim = NRMat.ncols(p);
		for (j = 0; j < ndim; j++) {
			sum = 0.0;
			for (i = 0; i < mpts; i++)
				sum += p[i][j];
			psum[j] = sum;
		}
	}

	int[] idum = { 0 };

	double tt;
	RAN1 ran1;
	AMOTSA amotsa;

	public AMEBSA() {
		ran1 = new RAN1();
		amotsa = new AMOTSA();
	}

	public void amebsa(double[][] p, double y[], double pb[], double yb[], final double ftol, FUNCV funk,
			int iter[], final double temptr)
	//Multidimensional minimization of the function funk(x) where x[0..ndim-1] is a vector in ndim dimen-
	//sions, by simulated annealing combined with the downhill simplex method of Nelder and Mead.
	//The input matrix p[0..ndim][0..ndim-1] corresponds to the ndim+1 vertices of a simplex in ndim
	//dimensions (i.e., the rows of p). The vector y[0..ndim]
	//must be input as the vector of function values at the vertices of the simplex. Output is also
	//provided on the returned arrays p and y. The variable iter is input as the maximum number of function evaluations
	//allowed, and is returned as the number actually used. The final three input quantities specify
	//annealing and convergence criteria. ftol is the fractional convergence tolerance to be achieved in the 
	//function value(fractional meaning relative to the sum of the function values at the top and bottom of
	//the simplex). temptr is the annealing temperature, which is generally expressed in the same units as 
	//funk. For purely downhill simplex, set temptr= 0. The routine outputs as the vector pb[0..ndim-1]
	//and its function value yb, the best point found during the routine's execution. It is not necessarily
	//a point in the simplex [i.e., not one of the rows of p]. The value returned
	//as y[0] will be an estimated mean value of funk(pb) near that point; it may not be less than yb.
	{
		double[] yhi = { 0.0 }, swap = { 0.0 };
		double rtol, ysave, ytry, ytmp, yl, ynhi;
		int ilo, ihi;

		final int mpts = NRMat.nrows(p);
		final int ndim = NRMat.ncols(p);
		double[] psum = NRVec.Double(ndim);
		// tt is minus the temperature. The log of a deviate below 1 is negative, so for temptr > 0
		// each vertex looked at below gets a positive amount added. amotsa gets the same tt and
		// subtracts it from trial points.
		tt = -temptr;
		amotsa.tt = tt; // Trial points get fluctuations at the same temperature.
		get_psum(p, psum);
		for (;;) { // Loop forever
			//First determine which point is the highest(worst), next-highest, and lowest(best),
			//by looping over the points in the simplex.
			ilo = 0;
			ihi = 1;
			// Whenever we "look at" a vertex, it gets a random perturbation.
			ynhi = yl = y[0] + tt * Math.log(ran1.ran1(idum));
			yhi[0] = y[1] + tt * Math.log(ran1.ran1(idum));
			if (yl > yhi[0]) {
				ihi = 0;
				ilo = 1;
				ynhi = yhi[0];
				yhi[0] = yl;
				yl = ynhi;
			}
			for (int i = 2; i < mpts; i++) { // Don't forget that mpts = ndim + 1.
				ytmp = y[i] + tt * Math.log(ran1.ran1(idum)); // Random perturbation of this vertex.
				// With <= a later vertex wins ties for the low slot.
				if (ytmp <= yl) {
					ilo = i;
					yl = ytmp;
				}
				if (ytmp > yhi[0]) {
					ynhi = yhi[0];
					ihi = i;
					yhi[0] = ytmp;
				} else if (ytmp > ynhi)
					ynhi = ytmp;
			}
			//Compute the fractional range from highest to lowest and return if satisfactory.
			rtol = 2.0 * Math.abs(yhi[0] - yl) / (Math.abs(yhi[0]) + Math.abs(yl));
			// Example: yhi = 1.1 and yl = 0.9 give rtol = 2*0.2/2.0 = 0.2. The loop also ends once
			// the evaluation budget in iter drops below zero, so the returned count can be
			// negative.
			if (rtol < ftol || iter[0] < 0) { // If returning, put best point and value
				// in slot 0.
				NRVec.SWAP(y, 0, y, ilo, swap);
				for (int n = 0; n < ndim; n++)
					NRMat.SWAP(p, 0, n, p, ilo, n, swap);
				return;
			}
			// Two evaluations are charged in advance, for the reflection and one follow-up; the
			// final else refunds one when only the reflection was done.
			iter[0] -= 2;
			//Begin a new iteration. First extrapolate by a factor -1 through the face of the simplex
			//across from the high point, i.e., reflect the simplex from the high point.
			ytry = amotsa.amotsa(p, y, psum, pb, yb, funk, ihi, yhi, -1.0);
			if (ytry <= yl) // Gives a result better than the best point, so try
				ytry = amotsa.amotsa(p, y, psum, pb, yb, funk, ihi, yhi, 2.0);
			// an additional extrapolation by a factor 2.
			else if (ytry >= ynhi) {
				// The reflected point is worse than the second - highest,
				ysave = yhi[0]; // so look for an intermediate lower point
				// ysave keeps the high value from before the contraction, because amotsa may lower
				// yhi[0].
				ytry = amotsa.amotsa(p, y, psum, pb, yb, funk, ihi, yhi, 0.5); // by a one - dimensional contraction.
				if (ytry >= ysave) { // Can't seem to get rid of that high point. Better
					for (int i = 0; i < mpts; i++) { // contract around the lowest(best) point.
						if (i != ilo) {
							for (int j = 0; j < ndim; j++) {
								// psum serves as scratch for the shrunken vertex here, so it must
								// be rebuilt with get_psum afterwards.
								psum[j] = 0.5 * (p[i][j] + p[ilo][j]);
								p[i][j] = psum[j];
							}
							y[i] = funk.funcv(psum);
						}
					}
					// The shrink evaluated every vertex except the low one, which is ndim
					// evaluations.
					iter[0] -= ndim; // Keep track of function evaluations.
					get_psum(p, psum); // Recompute psum.
				}
			} else
				++iter[0]; // Correct the evaluation count.
		}
	}
}
