package com.nr.ch10;

import com.nr.ch07.RAN3;

public class METROP {

	int[] idum = { 1 };

	RAN3 ran3;

	public METROP() {
		ran3 = new RAN3();
	}

	public boolean metrop(double de, double t)
	// Metropolis algorithm. Returns a boolean variable that issues a
	// verdict on whether to accept a reconfiguration that leads to a
	// change in the objective function e of de, with t being the current
	// value of the temperature.
	{
		// Downhill moves are always accepted. Uphill moves are accepted with probability
		// exp(-de/t); de = t gives about 0.37.
		return (de < 0 || ran3.ran3(idum) < Math.exp(-de / t));
	}
}
