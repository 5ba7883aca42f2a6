package com.nr.ch10;

import com.nr.util.FUNC;
import com.nr.util.NRUtil;
import com.nr.util.NRVec;

public class MNBRAK {


	void shft3(double[] a, double[] b, double[] c, double d)
	{
		a[0] = b[0];
		b[0] = c[0];
		c[0] = d;
	}

	public void mnbrak(double[] ax, double[] bx, double[] cx,
			double[] fa, double[] fb, double[] fc, FUNC func)

	//Given a function func, and given distinct initial points ax and bx, this routine searches
	//in the downhill direction (defined by the function as evaluated at the initial points) 
	//and returns new
	//points ax, bx, cx that bracket a minimum of the function. Also returned are the function
	//values at the three points, fa, fb, and fc.
	{
		// Defines the golden ratio (plus a bit).
		final double GOLD = 1.618034;
		// The maximum magnification allowed for a
		// parabolic-fit step.
		final double GLIMIT = 100.0;

		final double TINY = 1.0e-20;
		double[] u = { 0.0 }, fu = { 0.0 }, swap = { 0.0 };
		double q, r, ulim;
		fa[0] = func.func(ax[0]);
		fb[0] = func.func(bx[0]);
		//Switch roles of a and b so that we can go downhill in the direction from a to b.
		if (fb[0] > fa[0]) {
			// After the swap fb <= fa, so stepping from a through b goes downhill.
			NRVec.SWAP(ax, 0, bx, 0, swap);
			NRVec.SWAP(fb, 0, fa, 0, swap);
		}
		//First guess for c.
		cx[0] = bx[0] + GOLD * (bx[0] - ax[0]);
		// Example: ax = 0 and bx = 1 give a first cx of 2.618.
		fc[0] = func.func(cx[0]);
		// Returns only once fc >= fb, so b lies below or level with both ends.
		while (fb[0] > fc[0]) { //Keep returning here until we bracket.
			//Compute u by parabolic extrapolation from a, b, c. TINY is used to prevent
			//any possible division by zero
			r = (bx[0] - ax[0]) * (fb[0] - fc[0]);
			// u is the vertex of the parabola through a, b and c. TINY keeps the denominator away
			// from zero while keeping the sign of q - r.
			q = (bx[0] - cx[0]) * (fb[0] - fa[0]);
			u[0] = (bx[0] - ((bx[0] - cx[0]) * q - (bx[0] - ax[0]) * r)
					/ (2.0 * NRUtil.SIGN(
							Math.max(Math.abs(q - r), TINY), q - r)));
			// Extrapolation is capped at GLIMIT times the b-to-c distance beyond b.
			ulim = bx[0] + GLIMIT * (cx[0] - bx[0]);
			//We won't go farther than this. Test various possibilities:
			if ((bx[0] - u[0]) * (u[0] - cx[0]) > 0.0) { //Parabolic u is between b and c: try it.
				fu[0] = func.func(u[0]);
				if (fu[0] < fc[0]) { //Got a minimum between b and c.
					ax[0] = bx[0];
					bx[0] = u[0];
					fa[0] = fb[0];
					fb[0] = fu[0];
					return;
				} else if (fu[0] > fb[0]) { //Got a minimum between a and u.
					cx[0] = u[0];
					fc[0] = fu[0];
					return;
				}
				// Neither bracket test held, so the code steps beyond c by GOLD instead.
				u[0] = cx[0] + GOLD * (cx[0] - bx[0]); //Parabolic fit was no use. Use default magnification.
				fu[0] = func.func(u[0]);
			} else if ((cx[0] - u[0]) * (u[0] - ulim) > 0.0) { //Parabolic fit is between c and its allowed limit.
				fu[0] = func.func(u[0]);
				if (fu[0] < fc[0]) {
					// The new u is computed from the old u before the shift. The next line then
					// evaluates func at that new u.
					shft3(bx, cx, u, u[0] + GOLD * (u[0] - cx[0]));
					shft3(fb, fc, fu, func.func(u[0]));
				}
			} else if ((u[0] - ulim) * (ulim - cx[0]) >= 0.0) { //Limit parabolic u to maximum allowed value.
				// A u at or past ulim is clamped to ulim.
				u[0] = ulim;
				fu[0] = func.func(u[0]);
			} else { //Reject parabolic u, use default magnification.
				u[0] = cx[0] + GOLD * (cx[0] - bx[0]);
				fu[0] = func.func(u[0]);
			}
			// The oldest point a is dropped, and the loop tests the new b and c.
			shft3(ax, bx, cx, u[0]); //Eliminate oldest point and continue.
			shft3(fa, fb, fc, fu[0]);
		}
	}
}
