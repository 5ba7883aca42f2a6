package com.nr.ch02;

import com.nr.util.NRVec;

/**
 * LINBCG: Preconditioned biconjugate gradient solution of a sparse system A x = b.
 */
public class LINBCG {

	/** r receives A x, or its transpose times x when itrnsp is nonzero. */
	public interface ATIMES {
		void atimes(double[] x, double[] r, int itrnsp);
	}

	/** x receives the preconditioner's solve of b, or its transpose's when itrnsp is nonzero. */
	public interface ASOLVE {
		void asolve(double[] b, double[] x, int itrnsp);
	}

	double dot(double[] a, double[] b) {
		double sum = 0.0;
		for (int j=0; j<a.length; j++) sum += a[j]*b[j];
		return sum;
	}

	/*
	Solves A x = b for x[0..n-1], given b[0..n-1] and an initial guess in x, which is overwritten
	with the solution. A is reached only through atimes, the preconditioner only through asolve.
	Iterates until |A x - b|/|b| is at most tol or itmax iterations are done; iter[0] returns the
	iterations used and err[0] the estimated error |A x - b|/|b|, so err[0] > tol means the limit
	was reached.
	*/
	public void linbcg(double[] b, double[] x, double tol, int itmax, int[] iter, double[] err,
			ATIMES atimes, ASOLVE asolve) {
		int j, n = NRVec.size(b);
		double ak, bk, bkden = 1.0, bknum, bnrm;
		double[] p = NRVec.Double(n), pp = NRVec.Double(n), r = NRVec.Double(n);
		double[] rr = NRVec.Double(n), z = NRVec.Double(n), zz = NRVec.Double(n);
		iter[0] = 0;
		// r = b - A x, and its shadow rr starts equal to it.
		atimes.atimes(x, r, 0);
		for (j=0; j<n; j++) rr[j] = r[j] = b[j]-r[j];
		bnrm = Math.sqrt(dot(b, b));
		err[0] = Math.sqrt(dot(r, r))/bnrm;
		asolve.asolve(r, z, 0);
		while (iter[0] < itmax && err[0] > tol) {
			iter[0]++;
			asolve.asolve(rr, zz, 1);
			bknum = dot(z, rr);
			// New search directions; the first iteration starts them from z and zz.
			bk = (iter[0] == 1 ? 0.0 : bknum/bkden);
			for (j=0; j<n; j++) {
				p[j] = bk*p[j]+z[j];
				pp[j] = bk*pp[j]+zz[j];
			}
			bkden = bknum;
			atimes.atimes(p, z, 0);
			ak = bknum/dot(z, pp);
			atimes.atimes(pp, zz, 1);
			for (j=0; j<n; j++) {
				x[j] += ak*p[j];
				r[j] -= ak*z[j];
				rr[j] -= ak*zz[j];
			}
			asolve.asolve(r, z, 0);
			err[0] = Math.sqrt(dot(r, r))/bnrm;
		}
	}
}
