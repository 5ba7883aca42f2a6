/*
 * Drives an adaptive integration from x1 to x2. Each pass evaluates derivs, builds the error scale
 * yscal, and hands one step to the supplied RKSTEP, which updates y, x[0] and the next trial step
 * in place. When kmax is positive, points at least dxsav apart are recorded into xp and yp, which
 * the caller must allocate, and kount counts them. ystart receives the final state.
 */
package com.nr.ch16;

import com.nr.util.NRUtil;
import com.nr.util.NRVec;
import com.nr.util.VFUNCD;

public class ODEINT
{
	public double dxsav, xp[];
	public double[][] yp;
	public int kmax,kount;

	public void odeint(double[] ystart, double x1, double x2,
		double eps, double h1, double hmin, int[] nok,
		int[] nbad, VFUNCD derivs, RKSTEP rkqs)
	{
		final int MAXSTP=10000;
		final double TINY=1.0e-30;
		double xsav=0;
		double[] x = new double[1];
		double[] hnext = new double[1];
		double[] hdid = new double[1];
		double h;
		int nstp,i;

		int nvar = NRVec.size(ystart);
		double[] yscal = NRVec.Double(nvar);
		double[] y = NRVec.Double(nvar);
		double[] dydx = NRVec.Double(nvar);
		x[0]=x1;
		h=NRUtil.SIGN(h1,x2-x1);
		nok[0] = nbad[0] = kount = 0;
		for (i=0;i<nvar;i++) { y[i]=ystart[i]; }
		// Setting xsav two intervals back makes the starting point pass the spacing test whenever
		// dxsav is nonzero.
		if (kmax > 0) xsav=x[0]-dxsav*2.0;
		for (nstp=0; nstp<MAXSTP; nstp++)
		{
			derivs.vfuncd(x[0],y,dydx);
			for (i=0;i<nvar;i++)
				yscal[i]=Math.abs(y[i])+Math.abs(dydx[i]*h)+TINY;
			if (kmax > 0 && kount < kmax-1 && Math.abs(x[0]-xsav) > Math.abs(dxsav))
			{
				for (i=0;i<nvar;i++) yp[i][kount]=y[i];
				xp[kount++]=x[0];
				xsav=x[0];
			}
			// Shrinks h so the step lands exactly on x2 instead of overshooting it.
			if ((x[0]+h-x2)*(x[0]+h-x1) > 0.0) h=x2-x[0];
			rkqs.rkstep(y,dydx,x,h,eps,yscal,hdid,hnext,derivs);
			if (hdid[0] == h) nok[0]++; else nbad[0]++;
			if ((x[0]-x2)*(x2-x1) >= 0.0)
			{
				for (i=0;i<nvar;i++) ystart[i]=y[i];
				if (kmax != 0)
				{
					for (i=0;i<nvar;i++) yp[i][kount]=y[i];
					xp[kount++]=x[0];
				}
				return;
			}
			if (Math.abs(hnext[0]) <= hmin)
				throw new ArithmeticException("Step size too small in odeint");
			h=hnext[0];
		}
		throw new ArithmeticException("Too many steps in routine odeint");
	}
}
