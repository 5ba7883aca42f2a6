package com.nr.ch16;

import com.nr.util.NRVec;
import com.nr.util.VFUNCD;

public class MMID {
    // Modified midpoint step. At xs, input the dependent variable vector
    // y[0..n-1] y(xs), and its derivative dydx[0..n-1]. Also input htot, the
    // total step to be made, and nstep, the number of substeps to be used. The
    // output is returned as yout[0..n-1], the output vector y(xs + htot).
    // derivs is the user-supplied subroutine for calculating the right-hand
    // side derivative vector.

    public void mmid(double[] y, double[] dydx, double xs, double htot,
        int nstep, double[] yout, VFUNCD derivs) {

        int nvar = NRVec.size(y);
        double ym[] = NRVec.Double(nvar);
        double yn[] = NRVec.Double(nvar);

        // nstep must be at least 1. For example, htot=1, nstep=4 gives h=0.25.
        double h = htot / nstep;
        double h2 = 2.0 * h;
        int i;
        for (i = 0; i < nvar; i++) {
            ym[i] = y[i];
            // The first substep is an Euler step.
            yn[i] = y[i] + h * dydx[i];
        }
        double x = xs + h;
        derivs.vfuncd(x, yn, yout); // First step.
        for (int n = 1; n < nstep; n++) { // General step.
            for (i = 0; i < nvar; i++) {
                // Leapfrog: new point = point two substeps back + 2h*f. ym keeps the previous
                // point, yn the current one.
                double swap = ym[i] + h2 * yout[i];
                ym[i] = yn[i];
                yn[i] = swap;
            }
            x += h;
            derivs.vfuncd(x, yn, yout);
        }
        for (i = 0; i < nvar; i++) {
            // Averages the last two points with a half Euler step; yout held derivatives until
            // now.
            yout[i] = 0.5 * (ym[i] + yn[i] + h * yout[i]); // Last step.
        }
    }
}
