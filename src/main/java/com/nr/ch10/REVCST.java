package com.nr.ch10;

public class REVCST {

	/*
	Cost of reversing the tour segment from position n[0] to n[1] (both included, wrapping
	around): the new path length less the old. iorder[p] is the city at position p; x and y
	hold the cities' coordinates.
	*/
	public double revcst(double[] x, double[] y, int[] iorder, int[] n) {
		int ncity = iorder.length;
		int p = iorder[(n[0] + ncity - 1) % ncity], s0 = iorder[n[0]], s1 = iorder[n[1]],
				q = iorder[(n[1] + 1) % ncity];
		return Math.hypot(x[p] - x[s1], y[p] - y[s1]) + Math.hypot(x[s0] - x[q], y[s0] - y[q])
				- Math.hypot(x[p] - x[s0], y[p] - y[s0]) - Math.hypot(x[s1] - x[q], y[s1] - y[q]);
	}
}
