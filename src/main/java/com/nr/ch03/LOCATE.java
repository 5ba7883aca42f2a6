package com.nr.ch03;

import com.nr.util.NRVec;

public class LOCATE {

/**
 * Given an array <code>xx[0..<em>n</em>-1]</code>, and given a value <code>x</code>, returns a value
 * <code>j</code> such that <code>x</code> is between <code>xx[j]</code> and 
 * <code>xx[j+1]</code>. <code>xx[0..n-1]</code> must be monotonic, either increasing or decreasing. 
 * <code>j=-1</code> or <code>j=n-1</code> is returned to indicate that <code>x</code> is out of range.
 * @param xx
 * @param x
 * @param j
 */
public void locate(double[] xx, double x, int[] j) {
	int	jl,jm,ju;

	int n = NRVec.size(xx);
	// The bounds start one past each end, so the bisection covers every index.
	jl = -1;
	ju = n;
	boolean ascnd = (xx[n-1] >= xx[0]);
	while(ju - jl > 1){
		jm = (ju + jl) >> 1;
		if(x >= xx[jm] == ascnd) jl = jm;
		else ju = jm;
	}
	// Exact end matches return 0 or n-2, keeping j+1 inside the array.
	if(x == xx[0]) j[0] = 0;
	else if(x == xx[n-1]) j[0] = n-2;
	else j[0] = jl;
}
}
