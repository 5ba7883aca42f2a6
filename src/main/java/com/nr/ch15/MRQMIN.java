package com.nr.ch15;

import com.nr.ch02.LUBKSB;
import com.nr.ch02.LUDCMP;
import com.nr.util.NRMat;
import com.nr.util.NRVec;

/**
 * MRQMIN: Levenberg-Marquardt fit of a nonlinear model to data.
 */
public class MRQMIN {

	/** The model: y[0] receives its value at x for parameters a, dyda its derivatives in a. */
	public interface FUNCS {
		void funcs(double x, double[] a, double[] y, double[] dyda);
	}

	LUDCMP ludcmp = new LUDCMP();
	LUBKSB lubksb = new LUBKSB();
	double ochisq;
	double[] atry, beta, da;

	/*
	One Levenberg-Marquardt step in fitting the parameters a[0..ma-1] of the model funcs to the
	data x[0..ndata-1], y[0..ndata-1] with standard deviations sig[0..ndata-1], by minimizing
	chi-square. Call first with alamda[0] < 0 to start; a is improved in place and alpha[][] and
	chisq[0] hold the curvature matrix and chi-square at a. alamda[0] is divided by 10 after a
	step that lowers chi-square and multiplied by 10 after one that does not. A last call with
	alamda[0] = 0 puts the covariance matrix in covar[][] (which otherwise is scratch).
	*/
	public void mrqmin(double[] x, double[] y, double[] sig, double[] a, double[][] covar,
			double[][] alpha, double[] chisq, FUNCS funcs, double[] alamda) {
		int j, k, ma = NRVec.size(a);
		int[] indx = NRVec.Integer(ma);
		double[] d = {0.0};
		double[][] lu = NRMat.Double(ma, ma);
		if (alamda[0] < 0.0) { // Initialization.
			atry = NRVec.Double(ma);
			beta = NRVec.Double(ma);
			da = NRVec.Double(ma);
			alamda[0] = 0.001;
			mrqcof(x, y, sig, a, alpha, beta, chisq, funcs);
			ochisq = chisq[0];
		}
		// Solve the linearized system with the diagonal of alpha augmented by alamda.
		for (j=0; j<ma; j++) {
			for (k=0; k<ma; k++) lu[j][k] = alpha[j][k];
			lu[j][j] *= 1.0+alamda[0];
			da[j] = beta[j];
		}
		ludcmp.ludcmp(lu, indx, d);
		if (alamda[0] == 0.0) { // Covariance: the inverse of alpha, a column at a time.
			for (k=0; k<ma; k++) {
				for (j=0; j<ma; j++) atry[j] = (j == k ? 1.0 : 0.0);
				lubksb.lubksb(lu, indx, atry);
				for (j=0; j<ma; j++) covar[j][k] = atry[j];
			}
			return;
		}
		lubksb.lubksb(lu, indx, da);
		for (j=0; j<ma; j++) atry[j] = a[j]+da[j];
		// Try the step, with covar and da holding the trial alpha and beta.
		mrqcof(x, y, sig, atry, covar, da, chisq, funcs);
		if (chisq[0] < ochisq) { // Success: accept the new solution.
			alamda[0] *= 0.1;
			ochisq = chisq[0];
			for (j=0; j<ma; j++) {
				for (k=0; k<ma; k++) alpha[j][k] = covar[j][k];
				beta[j] = da[j];
				a[j] = atry[j];
			}
		} else { // Failure: increase alamda and keep the old chi-square.
			alamda[0] *= 10.0;
			chisq[0] = ochisq;
		}
	}

	/*
	Evaluates the curvature matrix alpha, the vector beta (half the gradient of chi-square,
	downhill) and chi-square at the parameters a.
	*/
	void mrqcof(double[] x, double[] y, double[] sig, double[] a, double[][] alpha,
			double[] beta, double[] chisq, FUNCS funcs) {
		int i, j, k, ma = NRVec.size(a);
		double[] ymod = {0.0}, dyda = NRVec.Double(ma);
		double sig2i, dy, wt;
		for (j=0; j<ma; j++) {
			for (k=0; k<ma; k++) alpha[j][k] = 0.0;
			beta[j] = 0.0;
		}
		chisq[0] = 0.0;
		for (i=0; i<NRVec.size(x); i++) {
			funcs.funcs(x[i], a, ymod, dyda);
			sig2i = 1.0/(sig[i]*sig[i]);
			dy = y[i]-ymod[0];
			for (j=0; j<ma; j++) {
				wt = dyda[j]*sig2i;
				for (k=0; k<ma; k++) alpha[j][k] += wt*dyda[k];
				beta[j] += dy*wt;
			}
			chisq[0] += dy*dy*sig2i;
		}
	}
}
