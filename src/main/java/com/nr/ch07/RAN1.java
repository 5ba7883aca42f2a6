package com.nr.ch07;

public class RAN1 {

	/*
	Returns a uniform random deviate strictly between 0.0 and 1.0, by the multiplicative
	congruential generator idum = 16807*idum mod (2^31-1), whose state is idum[0]. Set idum[0]
	to zero or a negative value to seed it; it is then positive and must not be altered between
	calls in a sequence.
	*/
	public double ran1(int[] idum) {
		final long IA = 16807, IM = 2147483647;
		if (idum[0] <= 0) idum[0] = Math.max(1, (int) (-(long) idum[0] % IM));
		idum[0] = (int) (IA * idum[0] % IM);
		return (double) idum[0] / IM;
	}
}
