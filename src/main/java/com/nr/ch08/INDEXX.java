package com.nr.ch08;

import java.util.Arrays;

public class INDEXX {

	/*
	Fills indx[0..n-1] with indices such that arr[indx[0]] <= arr[indx[1]] <= ...; arr is not
	moved. Equal values keep their order.
	*/
	public void indexx(int[] arr, int[] indx) {
		Integer[] ix = new Integer[arr.length];
		for (int j = 0; j < ix.length; j++) ix[j] = j;
		Arrays.sort(ix, (p, q) -> Integer.compare(arr[p], arr[q]));
		for (int j = 0; j < ix.length; j++) indx[j] = ix[j];
	}
}
