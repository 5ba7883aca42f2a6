package com.nr.ch10;

public class TRNSPT {

	/*
	Moves the tour segment from position n[0] to n[1] (both included, wrapping around) to
	between the cities at positions n[2] and n[2]+1, keeping its direction.
	*/
	public void trnspt(int[] iorder, int[] n) {
		int ncity = iorder.length, m = 0, i;
		int[] jorder = new int[ncity];
		// From the segment's end to n[2], then the segment, then the rest up to the segment.
		for (i = (n[1] + 1) % ncity; ; i = (i + 1) % ncity) {
			jorder[m++] = iorder[i];
			if (i == n[2]) break;
		}
		for (i = n[0]; ; i = (i + 1) % ncity) {
			jorder[m++] = iorder[i];
			if (i == n[1]) break;
		}
		for (i = (n[2] + 1) % ncity; i != n[0]; i = (i + 1) % ncity) jorder[m++] = iorder[i];
		System.arraycopy(jorder, 0, iorder, 0, ncity);
	}
}
