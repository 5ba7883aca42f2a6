package com.nr.ch10;

public class REVERSE {

	/*
	Reverses in place the tour segment from position n[0] to n[1] (both included, wrapping
	around).
	*/
	public void reverse(int[] iorder, int[] n) {
		int ncity = iorder.length, i, j, itmp;
		int len = (n[1] - n[0] + ncity) % ncity + 1;
		for (int k = 0; k < len / 2; k++) {
			i = (n[0] + k) % ncity;
			j = (n[1] - k + ncity) % ncity;
			itmp = iorder[i];
			iorder[i] = iorder[j];
			iorder[j] = itmp;
		}
	}
}
