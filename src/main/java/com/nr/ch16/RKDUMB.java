/*
 * Integrates from x1 to x2 in equal steps through rk4. The caller presizes y as nvar rows by
 * nstep+1 columns and xx to match, and each column k receives the state at xx[k].
 */
package com.nr.ch16;

import com.nr.util.NRMat;
import com.nr.util.NRVec;
import com.nr.util.VFUNCD;

public class RKDUMB
{
	public double[] xx;
	public double[][] y;
	RK4 rk4 = new RK4();
	
	public void rkdumb(double vstart[], double x1, double x2, VFUNCD derivs)
	{
		int i;
		double x,h;

		int nvar = NRMat.nrows(y);
		int nstep = NRMat.ncols(y)-1;
		double[] v = NRVec.Double(nvar);
		double[] vout = NRVec.Double(nvar);
		double[] dv = NRVec.Double(nvar);
		for (i=0; i<nvar; i++)
		{
			v[i] = vstart[i];
			y[i][0] = v[i];
		}
		xx[0]=x1;
		x=x1;
		// For example, x1=0 and x2=1 with 11 columns gives h=0.1.
		h=(x2-x1)/nstep;
		for (int k=0; k<nstep; k++)
		{
			derivs.vfuncd(x,v,dv);
			rk4.rk4(v,dv,x,h,vout,derivs);
			if (x+h == x)
				throw new ArithmeticException("Step size too small in routine rkdumb");
			x += h;
			xx[k+1]=x;
			for (i=0; i<nvar; i++)
			{
				v[i]=vout[i];
				y[i][k+1]=v[i];
			}
		}
	}
}
