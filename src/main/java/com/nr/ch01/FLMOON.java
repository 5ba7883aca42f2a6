package com.nr.ch01;

public class FLMOON {
	
	/*
	Calculates the phases of the moon. Given an integer n and a code
	nph for the phase desired (nph = 0 for new moon, 1 for first quarter, 2 for full, 3 for last
	quarter), the routine returns the Julian Day Number jd and the fraction of a day frac
	(0.0 to <1.0) of the nth such phase counted from January 1900.
	*/
	
public void flmoon(int n, int nph, int[] jd, double frac[]){
		
		double RAD = Math.PI/180.0;
		double am ,as,c,t,t2,xtra;
		c=n+nph/4.0;
		t=c/1236.85;
		t2=t*t;
		as=359.2242+29.105356*c;
		am=306.0253+385.816918*c+0.010730*t2;
		// Rough date from 28 days per lunation plus 7 per quarter; xtra adds the remaining
		// 1.53058868 per lunation, giving 29.53058868 in all.
		jd[0]=2415020+28*n+7*nph;
		xtra=0.75933+1.53058868*c+((1.178e-4)-(1.55e-7)*t)*t2;
		
		switch (nph)
		{
		case 0:
		case 2:
			xtra += (0.1734-0.000393*t)*Math.sin(RAD*as)-0.4068*Math.sin(RAD*am);
			break;
		case 1:
		case 3:
			xtra += (0.1721-0.0004*t)*Math.sin(RAD*as)-0.6280*Math.sin(RAD*am);
			break;
		default:
			// Only phase codes 0 to 3 are accepted.
			throw new ArithmeticException("nph is unknown in flmoon"); 
		}
		
		// Move the whole days of xtra into the Julian Day Number and keep
		// the fractional part of the day in frac.
		
		int i = (int) (xtra >= 0.0 ? Math.floor(xtra) : Math.ceil(xtra-1.0));
		jd[0] += i;
		frac[0]=xtra-i;
	}

}
