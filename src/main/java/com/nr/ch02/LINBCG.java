package com.nr.ch02;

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
}
