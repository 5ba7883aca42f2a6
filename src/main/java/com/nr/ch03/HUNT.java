package com.nr.ch03;

import com.nr.util.NRVec;

public class HUNT {

/**
 * given an array <code>xx[0..<em>n</em>-1]</code> and a given value <code>x</code>, returns a 
 * value <code>j</code> such that <code>x</code> is between <code>xx[j]</code> and <code>xx[j+1]</code>. 
 * <code>xx[0..n-1]</code> must be monotonic, either increasing or decreasing. <code>j = -1</code>
 * or <code>j = n-1</code> is returned to indicate that <code>x</code> is out of range.
 * jlo on input is taken as the initial guess for j.
 * @param xx
 * @param x
 * @param jlo
 */
public void hunt(double[] xx, double x, int[] jlo){
	int jm,jhi,inc;
	int n = NRVec.size(xx);
	// Order is judged from the end values only, and each comparison below is checked against
	// ascnd, so one code path serves increasing and decreasing tables.
	boolean ascnd = (xx[n-1] >= xx[0]);
	if(jlo[0] < 0 || jlo[0] > n-1) {  // input guess not useful
		jlo[0] = -1;
		jhi = n;
	} else {
		inc = 1;
		if (x >= xx[jlo[0]] == ascnd) {    // Hunt up:
			if(jlo[0] == n-1) {
				if(x == xx[n-1]) jlo[0] = n-2;
				return;
			}
			jhi = jlo[0]+1;
			while(x >= xx[jhi] == ascnd) {
				jlo[0] = jhi;
				// The step doubles (1, 2, 4, ...), so a distant bracket is reached in about log2
				// of the distance.
				inc += inc;
				jhi = jlo[0]+inc;
				if(jhi > n-1) {
					jhi = n;
					break;
				}
			}
		} else {                        // Hunt down:
			if(jlo[0] == 0) {
				if(x != xx[0]) jlo[0] = -1;
				return;
			}
			// Post-decrement: jhi takes the old guess and jlo moves one below it.
			jhi = jlo[0]--;
			while(x < xx[jlo[0]] == ascnd) {
				jhi = jlo[0];
				inc <<= 1;
				if(inc >= jhi) {
					jlo[0] = -1;
					break;
				} else jlo[0] = jhi-inc;
			}
		}
	}
	while(jhi - jlo[0] != 1) {
		jm = (jhi + jlo[0]) >> 1;
		if(x >= xx[jm] == ascnd) jlo[0] = jm;
		else jhi = jm;
	}
	// Exact end matches are pinned so that j+1 stays a valid index.
	if(x == xx[n-1]) jlo[0] = n-2;
	if(x == xx[0]) jlo[0] = 0;
}
}
