package com.nr.ch16;

import com.nr.util.NRVec;
import com.nr.util.VFUNCD;

public class RKQS implements RKSTEP {

    RKCK rkck = new RKCK();
    
    public void rkstep(double y[], double dydx[],
              double x[], double htry, double eps,
              double yscal[], double[] hdid, double[] hnext,
              VFUNCD derivs) {
        rkqs(y, dydx, x, htry, eps, yscal, hdid, hnext, derivs);
    }

    /**
     * Fifth-order Runge-Kutta step with monitoring of local truncation error to ensure
     * accuracy and adjust stepsize. Input are the dependent variable vector
     * y[0..n-1] and its derivative dydx[0..n-1] at the starting value of the
     * independent variable x. Also input are the stepsize to be attempted h,
     * the required accuracy eps, and the vector yscal[0..n-1] against which
     * the error is scaled. On output, y and x are replaced by their new values,
     * hdid is the stepsize that was actually accomplished, and hnext is the
     * estimated next stepsize. derivs is the user-supplied routine that 
     * computes the right-hand side derivatives
     * @param y
     * @param dydx
     * @param x
     * @param htry
     * @param eps
     * @param yscal
     * @param hdid
     * @param hnext
     * @param derivs 
     */
    public void rkqs(double y[], double dydx[], double x[],
            double htry, double eps, double yscal[], double[] hdid,
            double[] hnext, VFUNCD derivs) {

        double SAFETY = 0.9;
        double PGROW = -0.2;
        double PSHRNK = -0.25;
        // ERRCON = (5/SAFETY)^(1/PGROW) = (5/0.9)^-5 ≈ 1.89e-4, where the growth formula reaches a
        // factor of 5. An errmax of 0 also takes the 5*h branch, avoiding pow(0,-0.2).
        double ERRCON = 1.89e-4;
        int n = NRVec.size(y);
        double errmax, h, htemp, xnew;
        double[] yerr, ytemp;
        h = htry; // Set stepsize to initial trial value.

        yerr = NRVec.Double(n);
        ytemp = NRVec.Double(n);

        for (;;) {
            rkck.rkck(y, dydx, x[0], h, ytemp, yerr, derivs); // Take a step.
            // yscal must be nonzero; ODEINT adds TINY for this.
            errmax = 0.0; // Evaluate accuracy.
            for (int i = 0; i < n; i++) {
                errmax = Math.max(errmax, Math.abs(yerr[i] / yscal[i]));
            }
            errmax /= eps; // Scale relative to required tolerance.

            if (errmax <= 1.0) // Step succeeded. Compute size of next step.
            {
                break;
            }
            // Shrink exponent -1/4, with 0.9 safety.
            htemp = SAFETY * h * Math.pow(errmax, PSHRNK);
            // Limits reduction to a factor of 10, for either sign of h.
            h = (h >= 0.0 ? Math.max(htemp, 0.1 * h) : Math.min(htemp, 0.1 * h));
            xnew = x[0] + h;
            if (xnew == x[0]) {
                throw new ArithmeticException("stepsize underflow in rkqs");
            }
        }
        if (errmax > ERRCON) {
            // Grow exponent -1/5; errmax=0.01 gives 0.9*0.01^-0.2 ≈ 2.26*h.
            hnext[0] = SAFETY * h * Math.pow(errmax, PGROW);
        } else {
            hnext[0] = 5.0 * h; // No more than a factor of 5 increase.
        }

        // x and y change only after acceptance; retries work from ytemp, leaving y intact.
        x[0] += (hdid[0] = h);
        for (int i = 0; i < n; i++) {
            y[i] = ytemp[i];
        }
    }
}
