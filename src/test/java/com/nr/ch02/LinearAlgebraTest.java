/*
 * Checks the linear-algebra routines on systems whose answers are known in advance, usually by
 * multiplying a chosen solution through the matrix with mul and asking each solver to recover it.
 * Sparse tests turn dense matrices into row-indexed storage with sprsin and back with dense, so
 * results compare element by element with dense products. Many routines work in place or answer
 * through one-element arrays, so tests pass copies and read results from the arrays they passed.
 */
package com.nr.ch02;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LinearAlgebraTest {
	static final double[][] A = {{4, -1, 0, 2, 0}, {1, 5, 0, 0, -2}, {0, 3, 6, 1, 0},
			{0, 0, -1, 7, 3}, {2, 0, 0, 1, 8}};
	static final double[] X = {1, -2, 3, 0.5, -1};

	/**
	 * Dense product a·x whose size comes from x, so a must be at least x.length square.
	 */
	static double[] mul(double[][] a, double[] x) {
		double[] b = new double[x.length];
		for (int i = 0; i < x.length; i++)
			for (int j = 0; j < x.length; j++) b[i] += a[i][j] * x[j];
		return b;
	}

	static double[][] copy(double[][] a) {
		double[][] c = new double[a.length][];
		for (int i = 0; i < a.length; i++) c[i] = a[i].clone();
		return c;
	}

	// Row-indexed storage of a: diagonal in sa[0..n-1], ija[0] = n+1, then each row's
	// off-diagonals.
	static Object[] sprsin(double[][] a) {
		// Off-diagonals start at index n+1, leaving sa[n] unused, and the n*n+1 length fits a full
		// matrix. For row 0 of A (n = 5), -1 and 2 land in sa[6] and sa[7] with columns 1 and 3,
		// and ija[1] becomes 8.
		int n = a.length, k = n + 1;
		double[] sa = new double[n * n + 1];
		int[] ija = new int[n * n + 1];
		ija[0] = n + 1;
		for (int i = 0; i < n; i++) {
			sa[i] = a[i][i];
			for (int j = 0; j < n; j++)
				if (i != j && a[i][j] != 0) {
					sa[k] = a[i][j];
					ija[k++] = j;
				}
			// Row i's off-diagonals occupy ija[i] to ija[i+1]-1, so this closing index is also the
			// next row's start.
			ija[i + 1] = k;
		}
		return new Object[] {sa, ija};
	}

	static double[][] dense(double[] sa, int[] ija) {
		int n = ija[0] - 1;
		double[][] a = new double[n][n];
		for (int i = 0; i < n; i++) {
			a[i][i] = sa[i];
			for (int k = ija[i]; k < ija[i + 1]; k++) a[i][ija[k]] = sa[k];
		}
		return a;
	}

	@Test
	void luSolveImproveAndSingular() {
		double[][] lu = copy(A);
		int[] indx = new int[5];
		// b = A·X makes X the exact solution; x is a copy because lubksb overwrites its vector
		// with the answer.
		double[] d = new double[1], b = mul(A, X), x = b.clone();
		// Factor first, since lubksb and mprove both read lu and indx afterwards.
		new LUDCMP().ludcmp(lu, indx, d);
		new LUBKSB().lubksb(lu, indx, x);
		assertArrayEquals(X, x, 1e-12);
		double[] xp = x.clone();
		// Perturbs component i by 1e-6·(i+1), so mprove must remove errors of up to 5e-6.
		for (int i = 0; i < 5; i++) xp[i] += 1e-6 * (i + 1);
		new MPROVE().mprove(A, lu, indx, b, xp);
		assertArrayEquals(X, xp, 1e-12);
		// The second row is twice the first, so the matrix is singular.
		double[][] s = {{1, 2, 3}, {2, 4, 6}, {1, 0, 1}};
		assertThrows(ArithmeticException.class, () -> new LUDCMP().ludcmp(s, new int[3], d));
	}

	@Test
	void rotateRowsOfRAndQt() {
		double[][] ab = {{3, 4}, {4, -3}, {0, -2}};
		for (double[] p : ab) {
			double[][] r = {{1, 2, 3}, {0, 4, 5}, {0, 0, 6}}, qt = {{1, 0, 2}, {3, 1, 0}, {0, 2, 1}};
			double[][] r0 = copy(r), q0 = copy(qt);
			new ROTATE().rotate(r, qt, 0, p[0], p[1]);
			// For (3, 4): h = 5, c = 0.6, s = 0.8; (0, -2) gives c = 0, s = -1. Only rows 0 and 1
			// are checked.
			double h = Math.hypot(p[0], p[1]), c = p[0] / h, s = p[1] / h;
			for (int j = 0; j < 3; j++) {
				assertEquals(c * r0[0][j] - s * r0[1][j], r[0][j], 1e-12);
				assertEquals(s * r0[0][j] + c * r0[1][j], r[1][j], 1e-12);
				assertEquals(c * q0[0][j] - s * q0[1][j], qt[0][j], 1e-12);
				assertEquals(s * q0[0][j] + c * q0[1][j], qt[1][j], 1e-12);
			}
		}
	}

	@Test
	void vandermondeWeightsMatchTheMoments() {
		double[] x = {1, 2, 3, 5}, q = {4, 10, 30, 100}, w = new double[4];
		new VANDER().vander(x, w, q);
		for (int k = 0; k < 4; k++) {
			double sum = 0;
			// Sum over the nodes of x^k weighted by w must reproduce q[k] for each k.
			for (int i = 0; i < 4; i++) sum += Math.pow(x[i], k) * w[i];
			assertEquals(q[k], sum, 1e-9);
		}
	}

	@Test
	void sparseProductsTransposeAndSizeChecks() {
		Object[] s = sprsin(A);
		double[] sa = (double[]) s[0];
		int[] ija = (int[]) s[1];
		ATIMES atimes = new ATIMES();
		atimes.sa = sa;
		atimes.ija = ija;
		double[] r = new double[5];
		// A last argument of 0 asks for A·x and 1 for the transpose product.
		atimes.atimes(X, r, 0);
		assertArrayEquals(mul(A, X), r, 1e-12);
		double[][] at = new double[5][5], abt = new double[5][5];
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++) at[i][j] = A[j][i];
		atimes.atimes(X, r, 1);
		assertArrayEquals(mul(at, X), r, 1e-12);

		double[] sb = new double[sa.length];
		int[] ijb = new int[ija.length];
		new SPRSTP().sprstp(sa, ija, sb, ijb);
		// The transpose must match sprsin's layout of A^T index for index, not just in value.
		assertArrayEquals((int[]) sprsin(at)[1], ijb);
		assertArrayEquals(at, dense(sb, ijb));

		// A times the transpose of B = A^T, that is A A.
		for (int i = 0; i < 5; i++) abt[i] = mul(A, at[i]);
		for (int i = 0; i < 5; i++) for (int j = 0; j < i; j++) {
			double t = abt[i][j]; abt[i][j] = abt[j][i]; abt[j][i] = t;
		}
		// The product's index pattern is built beforehand from the dense result and given to
		// sprspm with an empty sc.
		int[] ijc = (int[]) sprsin(abt)[1];
		double[] sc = new double[ijc.length];
		new SPRSPM().sprspm(sa, ija, sb, ijb, sc, ijc);
		assertArrayEquals(abt, dense(sc, ijc));

		double thresh = 5;
		new SPRSTM().sprstm(sa, ija, sb, ijb, thresh, sc, ijc);
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++) if (i != j && Math.abs(abt[i][j]) <= thresh) abt[i][j] = 0;
		assertArrayEquals(abt, dense(sc, ijc));

		// A first pointer of 4 reads as a 3 by 3 matrix, which does not match the 5 by 5 A.
		int[] small = {4, 4, 4, 4};
		assertThrows(ArithmeticException.class, () -> atimes.atimes(new double[4], r, 0));
		assertThrows(ArithmeticException.class, () -> atimes.atimes(new double[4], r, 1));
		assertThrows(ArithmeticException.class, () -> new SPRSPM().sprspm(sa, ija, sb, small, sc, ijc));
		assertThrows(ArithmeticException.class, () -> new SPRSTM().sprstm(sa, ija, sb, small, 0, sc, ijc));
		assertThrows(ArithmeticException.class,
				() -> new SPRSTM().sprstm(sa, ija, sb, ijb, 0, new double[8], new int[8]));
	}

	@Test
	void biconjugateGradientSolve() {
		int n = 12;
		double[][] a = new double[n][n];
		double[] x0 = new double[n], x = new double[n], err = {0};
		// Each row has diagonal 4+i against off-diagonal magnitudes summing to 3, and x0 runs from
		// -5.5 to 5.5.
		for (int i = 0; i < n; i++) {
			a[i][i] = 4 + i;
			a[i][(i + 1) % n] = -1;
			a[i][(i + 5) % n] = 2;
			x0[i] = i - 5.5;
		}
		double[] b = mul(a, x0);
		Object[] s = sprsin(a);
		ATIMES atimes = new ATIMES();
		ASOLVE asolve = new ASOLVE();
		atimes.sa = asolve.sa = (double[]) s[0];
		atimes.ija = asolve.ija = (int[]) s[1];
		int[] iter = {0};
		new LINBCG().linbcg(b, x, 1e-12, 100, iter, err, atimes, asolve);
		// Expects convergence within n iterations and an error estimate at or below the tolerance.
		assertTrue(iter[0] <= n && err[0] <= 1e-12);
		assertArrayEquals(x0, x, 1e-10);
		// Stopped by the iteration limit, the error says so.
		new LINBCG().linbcg(b, x = new double[n], 1e-12, 2, iter, err, atimes, asolve);
		assertTrue(iter[0] == 2 && err[0] > 1e-12);
	}

	@Test
	void bandMultiplyDecomposeAndSolve() {
		int n = 7, m1 = 2, m2 = 1;
		double[][] dense = new double[n][n], a = new double[n][m1 + m2 + 1], al = new double[n][m1];
		double[] x = {1, -2, 3, 0.5, -1, 2, 4}, b = new double[n], d = {0};
		for (int i = 0; i < n; i++)
			for (int j = 0; j <= m1 + m2; j++) {
				// Compact column j of row i holds dense column i-m1+j, so j = m1 is the diagonal
				// and positions outside 0..n-1 stay zero. Row 0: j = 2 gives the diagonal 0.1, j =
				// 3 gives 1+(0+3)%5 = 4.
				int col = i - m1 + j;
				// Small diagonal elements make the pivoting swap rows.
				if (col >= 0 && col < n) a[i][j] = dense[i][col] = (col == i ? 0.1 : 1 + (i * 3 + j) % 5);
			}
		new BANMUL().banmul(a, m1, m2, x, b);
		assertArrayEquals(mul(dense, x), b, 1e-12);
		int[] indx = new int[n];
		new BANDEC().bandec(a, m1, m2, al, indx, d);
		// banbks overwrites b with the solution, which is compared against x.
		new BANBKS().banbks(a, m1, m2, al, indx, b);
		assertArrayEquals(x, b, 1e-12);
	}

	@Test
	void qrDecomposeAndSolve() {
		double[][] a = {{2, -1, 0, 3}, {1, 4, -2, 0}, {0, 2, 5, 1}, {-3, 0, 1, 2}};
		double[] x = {1, -2, 3, 0.5}, b = mul(a, x), c = new double[4], d = new double[4];
		boolean[] sing = {true};
		new QRDCMP().qrdcmp(a, c, d, sing);
		assertFalse(sing[0]);
		new QRSOLV().qrsolv(a, c, d, b);
		assertArrayEquals(x, b, 1e-12);
		new QRDCMP().qrdcmp(new double[][] {{0, 1}, {0, 2}}, c, d, sing);
		assertTrue(sing[0]);
	}
}
