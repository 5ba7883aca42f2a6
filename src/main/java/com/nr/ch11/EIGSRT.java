package com.nr.ch11;

import com.nr.util.NRMat;
import com.nr.util.NRVec;

public class EIGSRT {

/**
 * Sorts the eigenvalues d[0..n-1] into descending order, and moves the columns of the
 * eigenvector matrix v with them (straight selection).
 * @param d
 * @param v
 */
public void eigsrt(double[] d, double[][] v) {
	int i, j, k;
	double[] swap = {0.0};

	int n = NRVec.size(d);
	for (i = 0; i < n-1; i++) {
		k = i;
		for (j = i+1; j < n; j++)
			if (d[j] > d[k]) k = j;
		if (k != i) {
			NRVec.SWAP(d, i, d, k, swap);
			for (j = 0; j < NRMat.nrows(v); j++) NRMat.SWAP(v, j, i, v, j, k, swap);
		}
	}
}
}
