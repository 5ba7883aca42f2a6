package com.nr.ch04;

import com.nr.ch11.EIGSRT;
import com.nr.ch11.TQLI;
import com.nr.util.NRMat;
import com.nr.util.NRVec;

public class GAUCOF {
	TQLI tqli;
	EIGSRT eigsrt;
	
public GAUCOF(){
	tqli = new TQLI();
	eigsrt = new EIGSRT();
}

/**
 * Given the coefficients a and b of the three-term recurrence relation, this routine computes
 * the nodes x[i], and weights w[i], i = 0..(n-1), of the n-point Gaussian quadrature formula
 * from the eigenvalues and eigenvectors of the Jacobi matrix.
 * The arrays a[0..n-1] and b[0..n-1] are input and are overwritten; x[0..n-1] and w[0..n-1] are output.
 * amu0 = ∫w(x) dx, the zeroth moment of the weight function.
 * @param a
 * @param b
 * @param amu0
 * @param x
 * @param w
 */
public void gaucof(double[] a, double[] b, double amu0, double[] x, 
                   double[] w) {
	int i, j;
	double[][] z;

	int n = NRVec.size(a);
	z = NRMat.Double(n, n);
	for(i = 0; i < n; i++) {
		// b[0] is not an off-diagonal term; the others become square roots to form the symmetric
		// Jacobi matrix.
		if(i != 0) b[i] = Math.sqrt(b[i]);
		// Starts z as the identity so tqli leaves the eigenvectors in its columns.
		for(j = 0; j < n; j++) z[i][j] = (i == j ? 1.0 : 0.0);
	}
	tqli.tqli(a, b, z);
	eigsrt.eigsrt(a, z);
	for (i = 0; i < n; i++) {
		x[i] = a[i];
		// Weight is amu0 times the square of the eigenvector's first component.
		w[i] = amu0 * z[0][i] * z[0][i];
	}
}
}
