/*
 * Scans every month from 2000 to 2100, uses JULDAY for the 13th's day number and FLMOON for full
 * moons, steps through lunations toward that date, and prints each Friday the 13th on which a full
 * moon falls.
 */
package com.nr.ch01;

import com.nr.util.COStream;

public class BADLUK
{
public static void main(String[] args)
{
	COStream cout = new COStream(System.out);
	JULDAY julday = new JULDAY();
	FLMOON flmoon = new FLMOON();
	int im,iyyy,idwk,icon,n=0,ic=0;
	int IYBEG=2000,IYEND=2100;
	double ZON = -5.0;
	int[] jd = new int[1];
	double timzon=ZON/24.0,frac[]=new double[1];
	cout.endl().print("Full moons on Friday the 13th from ");
	cout.setw(5).print(IYBEG).print(" to ").setw(5).print(IYEND).endl();
	for (iyyy=IYBEG; iyyy<=IYEND; iyyy++) { 
		for (im=1; im<=12; im++) { 
			int jday = julday.julday(im,13,iyyy);
			idwk=(jday+1) % 7;
			if (idwk == 5) { //Looking for Fridays.
				n=(int)(12.37*(iyyy-1900+(im-0.5)/12.0));
				icon=0;
				for (;;) {
					flmoon.flmoon(n,2,jd,frac); //Get date of full moon.
					frac[0]=24.0*(frac[0]+timzon); //Convert to hours in time zone
					if (frac[0] < 0) {
						jd[0] -= 1;
						frac[0] += 24.0;
					}
					// Julian Days begin at noon, so shifting by twelve hours moves to a
					// civil-midnight day, bumping jd when past noon.
					if (frac[0] > 12) {
						jd[0]++;
						frac[0] = frac[0]-12;
					} else
						frac[0]=frac[0]+12.0;
					if (jd[0] == jday) { 
						cout.endl().setw(2).print(im);
						cout.print("/13/").setw(4).print(iyyy).endl();
						cout.fixed().setprecision(1);
						cout.print("Full moon").setw(6).print(frac[0]);
						cout.print(" hrs after midnight (EST)").endl();
						break;
					}
					// Steps n toward the target; a reversal of direction means consecutive full
					// moons straddle the 13th, so none matches.
					ic = (jday >= jd[0] ? 1 : -1);
					if (ic == -icon) break;
					icon = ic;
					n += ic;
				}
			}
		}
	}
    }
}
