package com.nr.util;

/**
 * Matrix helpers.
 */
public class NRMat {
	public static int nrows(double[][] m) {
		return m.length;
	}

	public static int ncols(double[][] m) {
		return m[0].length;
	}

	public static double[][] Double(int rows, int cols) {
		return new double[rows][cols];
	}

	/** Exchanges a[i][j] and b[k][l], with swap[0] as scratch. */
	public static void SWAP(double[][] a, int i, int j, double[][] b, int k, int l, double[] swap) {
		swap[0] = a[i][j];
		a[i][j] = b[k][l];
		b[k][l] = swap[0];
	}
}
