package com.nr.ch10;

public class TRNCST {

	/*
	Cost of moving the tour segment from position n[0] to n[1] (both included, wrapping around)
	to between the cities at positions n[2] and n[2]+1, which lie outside it: the new path
	length less the old.
	*/
	public double trncst(double[] x, double[] y, int[] iorder, int[] n) {
		int ncity = iorder.length;
		int p = iorder[(n[0] + ncity - 1) % ncity], s0 = iorder[n[0]], s1 = iorder[n[1]],
				q = iorder[(n[1] + 1) % ncity], c = iorder[n[2]], e = iorder[(n[2] + 1) % ncity];
		return Math.hypot(x[p] - x[q], y[p] - y[q]) + Math.hypot(x[c] - x[s0], y[c] - y[s0])
				+ Math.hypot(x[s1] - x[e], y[s1] - y[e]) - Math.hypot(x[p] - x[s0], y[p] - y[s0])
				- Math.hypot(x[s1] - x[q], y[s1] - y[q]) - Math.hypot(x[c] - x[e], y[c] - y[e]);
	}
}
