package com.nr.ch02;

import com.nr.util.NRMat;
import com.nr.util.NRUtil;

/*
 * ROTATE: applies a Jacobi rotation in the plane of rows i and i+1 to r and qt.
 * The rotation is determined by a and b.
 */
public class ROTATE
{
	public void rotate(double r[][], double qt[][], int i, double a, double b){

		double temp,y,z,s,c;
		int j,n=NRMat.nrows(r);

		// When a is zero the rotation is a quarter turn; otherwise dividing by the larger
		// magnitude keeps temp within [-1,1].
		if (a==0.0) {
			c=0.0;
			s=(b>=0.0 ? 1.0 : -1.0);
		} else if (Math.abs(a)>Math.abs(b)) {
			temp=b/a;
			c=NRUtil.SIGN(1.0/Math.sqrt(1.0+(temp*temp)),a);
			s=temp*c;
		} else {
			temp=a/b;
			s=NRUtil.SIGN(1.0/Math.sqrt(1.0+(temp*temp)),b);
			c=temp*s;
		}
		// Rows i and i+1 must exist, so i is at most n-2.
		for(j=i; j<n; j++) {
			y=r[i][j];
			z=r[i+1][j];
			r[i][j]=c*y-s*z;
			r[i+1][j]=s*y+c*z;
		}
		for(j=0; j<n; j++) {
			y=qt[i][j];
			z=qt[i+1][j];
			qt[i][j]=c*y-s*z;
			qt[i+1][j]=s*y+c*z;
		}
	}

}
