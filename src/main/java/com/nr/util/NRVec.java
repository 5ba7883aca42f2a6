package com.nr.util;

/**
 * Vector helpers.
 */
public class NRVec {
	public static int size(double[] v) {
		return v.length;
	}

	public static double[] Double(int n) {
		return new double[n];
	}

	public static int[] Integer(int n) {
		return new int[n];
	}

	/** A new array of v[start..start+len-1]. */
	public static int[] copy(int[] v, int start, int len) {
		int[] c = new int[len];
		System.arraycopy(v, start, c, 0, len);
		return c;
	}

	/** Exchanges a[i] and b[j], with swap[0] as scratch. */
	public static void SWAP(double[] a, int i, double[] b, int j, double[] swap) {
		swap[0] = a[i];
		a[i] = b[j];
		b[j] = swap[0];
	}
}
