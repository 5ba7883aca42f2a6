package com.nr.ch16;

import com.nr.util.NRMat;
import com.nr.util.NRUtil;
import com.nr.util.NRVec;
import com.nr.util.VFUNCD;

public class BSSTEP implements RKSTEP {
	// Bulirsch-Stoer step with monitoring of local truncation error to ensure
    // accuracy and adjust stepsize. Input are the dependent variable vector
    // y[0..n-1] and its derivative dydx[0..n-1] at the starting value of the
    // independent variable x. Also input are the stepsize to be attempted
    // htry, the required accuracy eps, and the vector yscal[0..n-1] against
    // which the error is scaled. On output, y and x are replaced by their new
    // values, hdid is the stepsize that was actually accomplished, and hnext
    // is the estimated next stepsize. derivs is the user-supplied routine that
    // computes the right-hand side derivatives. This routine is based on the
    // StoerBulirsch method as described in Stoer and Bulirsch.

	final int KMAXX=8,IMAXX=9;
	final double SAFE1=0.25,SAFE2=0.7,REDMAX=1.0e-5,REDMIN=0.7;
	final double TINY=1.0e-30,SCALMX=0.1;
	/**
	 * Substep counts for successive rows; a[] accumulates their work, so a[0]=3, a[1]=7, a[2]=13,
	 * a[3]=21.
	 */
	final int nseq[] = {2,4,6,8,10,12,14,16,18};
	boolean first=true;
	int kmax,kopt;
	double epsold = -1.,xnew;
	double a[] = NRVec.Double(IMAXX);
	double alf[][] = NRMat.Double(KMAXX,KMAXX);
	
	/**
	 * Can be swapped for RZEXTR; bsstep reallocates its x and d on every call, sized to the state
	 * vector.
	 */
	public EXTRAP extrap = new PZEXTR();
	MMID mmid = new MMID();
	
    public void rkstep(double y[], double dydx[],
    	double x[], double htry, double eps,
    	double yscal[], double hdid[],
    	double hnext[], VFUNCD derivs) 
    {
		bsstep(y,dydx,x,htry,eps,yscal,hdid,hnext,derivs);
	}
	
	public void bsstep(
		double y[],double dydx[], double xx[], double htry,
		double eps,double yscal[], double hdid[],
		double hnext[], VFUNCD derivs)
	{
		boolean exitflag=false;
		boolean reduct;
		double eps1,h,t,xest;
		double []yerr,ysav,yseq;
		double red=0,scale=0,wrkmin;
		double errmax = 0;
		int i,iq,k,kk,km=0;
		double err[] = NRVec.Double(KMAXX);
		int nv = NRVec.size(y);
		yerr=NRVec.Double(nv);
		ysav=NRVec.Double(nv);
		yseq=NRVec.Double(nv);
		extrap.x = NRVec.Double(KMAXX);
		extrap.d = NRMat.Double(nv,KMAXX);
	
		// epsold starts at -1, so the first call with any other eps builds a, alf and kmax.
		if (eps != epsold) { // A new tolerance, so reinitialize.
			// Sentinel values make the check below treat the next call as a new integration.
			hnext[0] = xnew = -1.0e29;
			eps1=SAFE1*eps;
			a[0] = nseq[0]+1;
			// Writes a[1..KMAXX], which needs the IMAXX=KMAXX+1 slots.
			for (k=0;k<KMAXX;k++) a[k+1] = a[k]+nseq[k+1];
				// Compute alpha's here.
			for (iq=1;iq<KMAXX;iq++) {
				for (k=0;k<iq;k++)
					alf[k][iq]=Math.pow(eps1,(a[k+1]-a[iq+1])
						/((a[iq+1]-a[0]+1.0)*(2*k+3)));
			}
			epsold = eps;
				// Determine optimal row number for convergence.
			for (kopt=1;kopt<KMAXX-1;kopt++)
				if (a[kopt+1] > a[kopt]*alf[kopt-1][kopt]) break;
			kmax=kopt;
		}
		h=htry;
		for (i=0;i<nv;i++) ysav[i]=y[i];
		// Any caller change to x or h reopens the order window at kmax.
		if (xx[0] != xnew || h != hnext[0]) { // A new stepsize or a new integration:
			first = true; // re-establish the order window
			kopt=kmax;
		}
		reduct=false;
		for(;;) {
			for (k=0;k<=kmax;k++) { // Evaluate the sequence of modified midpoint integrations.
				xnew=xx[0]+h;
				if (xnew == xx[0])
					throw new ArithmeticException("step size underflow in bsstep");
				mmid.mmid(ysav,dydx,xx[0],h,nseq[k],yseq,derivs);
				xest=NRUtil.SQR(h/nseq[k]); // Squared, since error series is even.
				extrap.extrap(k,xest,yseq,y,yerr); // Perform extrapolation.
				if (k != 0) { // Compute normalized error estimate err(k).
					// The TINY floor keeps err[km] above zero, so the red divisions below stay
					// finite.
					errmax=TINY;
					for (i=0;i<nv;i++) {
						t=Math.abs(yerr[i]/yscal[i]);
						errmax=Math.max(errmax,t);
					}
					errmax /= eps;
					km=k-1;
					// Reduction factor row k would need; km=0 takes a cube root, km=1 a fifth
					// root.
					err[km]=Math.pow(errmax/SAFE1,1.0/(2*km+3));
				}
				if (k != 0 && (k >= kopt-1 || first)) { // In order window.
					if (errmax < 1.0) {
						exitflag = true; // Converged.
						break;
					} else if (k == kmax || k == kopt+1) {
						// Check for possible stepsize reduction.
						red = SAFE2/err[km];
						break;
					} else if (k == kopt && alf[kopt-1][kopt]<err[km]) {
						red = 1.0/err[km];
						break;
					} else if (kopt == kmax && alf[km][kmax-1]<err[km]) {
						red = alf[km][kmax-1]*SAFE2/err[km];
						break;
					} else if (alf[km][kopt]<err[km]) {
						red = alf[km][kopt-1]/err[km];
						break;
					}
				}
			}
			if (exitflag)
				break;
			// Clamps red to [1e-5, 0.7], so each retry shrinks h by at least 30%.
			red=Math.min(red,REDMIN);
			red=Math.max(red,REDMAX);
			h *= red;
			reduct = true;
		}
		// xnew was computed in the loop with the h that converged.
		xx[0] = xnew; // Successful step taken.
		hdid[0] = h;
		first = false;
		wrkmin=1.0e35;
		for (kk=0;kk<=km;kk++) { // Compute optimal row for convergence
			// Compute optimal stepsize for this row.
			double fact = Math.max(err[kk],SCALMX);
			double work = fact*a[kk+1];
			if (work < wrkmin) {
				scale = fact;
				wrkmin = work;
				kopt = kk+1;
			}
		}
		// Check for possible order increase, but not if stepsize was just reduced.
		hnext[0]=h/scale;
		// k is the row where convergence happened; the order rises only if kopt reached it.
		if (kopt >= k && kopt != kmax && !reduct) {
			// We integrate further ahead.
			double fact=Math.max(scale/alf[kopt-1][kopt],SCALMX);
			if (a[kopt+1]*fact <= wrkmin) {
				hnext[0]=h/fact;
				kopt++;
			}
		}
	}
}
