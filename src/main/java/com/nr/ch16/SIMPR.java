/*
 * Advances y over htot in nstep substeps of a semi-implicit midpoint rule. It factors the matrix 1
 * minus h times dfdy once with ludcmp, then reuses those factors with lubksb for each substep's
 * linear solve. del carries the running increment, and yout doubles as derivative storage between
 * derivs calls. The caller supplies dydx, dfdx and dfdy at xs.
 */
package com.nr.ch16;

import com.nr.ch02.LUBKSB;
import com.nr.ch02.LUDCMP;
import com.nr.util.NRMat;
import com.nr.util.NRVec;
import com.nr.util.VFUNCD;

public class SIMPR {
    
    LUDCMP ludcmp = new LUDCMP();
    LUBKSB lubksb = new LUBKSB();

    // Semi-implicit midpoint rule step for integrating stiff ODEs.
    
    public void simpr(double[] y, double[] dydx, double[] dfdx, double[][] dfdy,
	double xs, double htot, int nstep, double[] yout, VFUNCD derivs) {
        
        int i, nn;
        int n = NRVec.size(y);

        double[][] a = NRMat.Double(n, n);
        int indx[] = NRVec.Integer(n);
        double [] d, del, ytemp;
        d = new double[1];

        del = NRVec.Double(n);
        ytemp = NRVec.Double(n);
        // For example, htot 1 with nstep 4 gives h 0.25, so derivs is called at xs+0.25 through
        // xs+1.0.
        double h = htot / nstep;
        for (int a_i=0; a_i < n; a_i++){
                for (int a_j=0; a_j < n; a_j++)
                        a[a_i][a_j] = -h*dfdy[a_i][a_j];
                a[a_i][a_i] += 1.0;
        }
        ludcmp.ludcmp(a, indx, d);	// The step is h*(1-h*f')**-1 * f
        for (i=0; i<n; i++)	//   We don't want dfdx to be on delta scale
                yout[i] = h*(dydx[i]+h*dfdx[i]);
        lubksb.lubksb(a, indx, yout);
        for (i=0; i<n; i++)
        {
                ytemp[i] = y[i] + (del[i]=yout[i]);
        }
        double x1 = xs+h;
        derivs.vfuncd(x1, ytemp, yout);	// Use yout as temporary storage
                                //	for derivative

        for (nn=2; nn <= nstep; nn++) {
                for (i=0; i<n; i++)
                        yout[i] = h*yout[i] - del[i];
                lubksb.lubksb(a, indx, yout);
                for (i=0; i<n; i++)
                {
                        ytemp[i] += (del[i] += 2.0* yout[i]);
                }
                x1 += h;
                derivs.vfuncd(x1, ytemp, yout);
        }
        for (i=0; i<n; i++)
                yout[i] = h*yout[i] - del[i];	// Final step
        lubksb.lubksb(a, indx, yout);
        for (i=0; i<n; i++)
                yout[i] += ytemp[i];		// Apply correction.
    }
}
