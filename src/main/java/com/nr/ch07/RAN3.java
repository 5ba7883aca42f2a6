package com.nr.ch07;

public class RAN3 {
	long state;
	boolean seeded = false;

	/*
	Returns a uniform random deviate strictly between 0.0 and 1.0 from a 64-bit linear
	congruential generator whose state is kept here. It seeds itself from idum[0] on its first
	call, and again whenever idum[0] is zero or negative; idum[0] is then set positive.
	*/
	public double ran3(int[] idum) {
		if (idum[0] <= 0 || !seeded) {
			state = idum[0];
			seeded = true;
			idum[0] = 1;
		}
		state = state * 6364136223846793005L + 1442695040888963407L;
		// The top 53 bits, centred in their cell, so that neither 0 nor 1 is returned.
		return ((state >>> 11) + 0.5) / (1L << 53);
	}
}
