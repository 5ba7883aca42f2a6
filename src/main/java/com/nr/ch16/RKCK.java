package com.nr.ch16;

import com.nr.util.NRVec;
import com.nr.util.VFUNCD;

public class RKCK {

  // Given values for n variables y[0..n-1] and their derivatives dydx[0..n-1]
  // known at x, use the fifth-order Cash-Karp Runge-Kutta method to advance
  // the solution over an interval h and return the incremented variables as
  // yout[0..n-1]. Also return an estimate of the local truncation error in
  // yout using the embedded fourth order method. The user supplies the
  // routine derivs(x,y,dydx), which returns derivative dydx at x.

  /**
   * 
   * @param y Initial values for independent variables, length n
   * @param dydx  derivatives at initial values, length n
   * @param x initial value of independent variable
   * @param h step size to take
   * @param yout result vector, length n
   * @param yerr error estimate for result vector, length n
   * @param derivs 
   */
  public void rkck(double y[], double dydx[], double x,
	double h, double yout[], double yerr[], VFUNCD derivs) {

    int i;
    // Cash-Karp tableau. Each row of b sums to its node, e.g. 0.3-0.9+1.2=0.6=a4.
    double a2=0.2;
    double a3=0.3,a4=0.6,a5=1.0,a6=0.875,b21=0.2;
    double b31=3.0/40.0, b32=9.0/40.0, b41=0.3, b42 = -0.9, b43=1.2;
    double b51 = -11.0/54.0, b52=2.5, b53 = -70.0/27.0;
    double b54=35.0/27.0, b61 = 1631.0/55296.0;
    double b62 = 175.0/512.0,b63=575.0/13824.0;
    double b64 = 44275.0/110592.0, b65 = 253.0/4096.0, c1=37.0/378.0;
    double c3 = 250.0/621.0, c4 = 125.0/594.0, c6=512.0/1771.0;
    // dc holds fifth- minus fourth-order weights, so yerr is formed without a separate
    // fourth-order solution. dc5 stands alone because c5 is zero.
    double dc1 = c1 - 2825.0/27648.0, dc3 = c3 - 18575.0/48384.0;
    double dc4 = c4 - 13525.0/55296.0, dc5 = -277.0/14336.0;
    double dc6 = c6 - 0.25;
    // dydx, yout and yerr must each hold at least n entries. ytemp is reused for every stage.
    int n = NRVec.size(y);
    double[] ak2, ak3, ak4, ak5, ak6;
    ak2 = NRVec.Double(n);
    ak3 = NRVec.Double(n);
    ak4 = NRVec.Double(n);
    ak5 = NRVec.Double(n);
    ak6 = NRVec.Double(n);
    double[] ytemp = NRVec.Double(n);

    for (i = 0; i < n; i++)
      ytemp[i] = y[i]+b21*h*dydx[i]; // First step.

      derivs.vfuncd(x+a2*h, ytemp, ak2); // Second step.

    for (i = 0; i < n; i++)
      ytemp[i] = y[i] + h*(b31*dydx[i] + b32*ak2[i]);

      derivs.vfuncd(x+a3*h,ytemp, ak3); // Third step.

    for (i = 0; i < n; i++)
      ytemp[i] = y[i] + h*(b41*dydx[i] + b42*ak2[i] + b43*ak3[i]);

      derivs.vfuncd(x+a4*h,ytemp,ak4); // Fourth step.

    for (i = 0; i < n; i++)
      ytemp[i] = y[i] + h*(b51*dydx[i] + b52*ak2[i] + b53*ak3[i] + b54*ak4[i]);

      derivs.vfuncd(x+a5*h,ytemp,ak5); // Fifth step.

    for (i = 0; i < n; i++)
      ytemp[i] = y[i] + h*(b61*dydx[i] + b62*ak2[i] + b63*ak3[i]
		+ b64*ak4[i] + b65*ak5[i]);

      derivs.vfuncd(x + a6*h,ytemp, ak6); // Sixth step.

    // ak2 and ak5 have zero fifth-order weight and so are left out.
    for (i = 0; i < n; i++) // Accumulate increments with proper weights.
      yout[i] = y[i] + h*(c1*dydx[i] + c3*ak3[i] + c4*ak4[i] + c6*ak6[i]);

    for (i = 0; i < n; i++) // Estimate error as difference between
      yerr[i] = h*(dc1*dydx[i]+dc3*ak3[i] + dc4*ak4[i]
		+ dc5*ak5[i] + dc6*ak6[i]); //   fourth and fifth order methods.
  }
}
