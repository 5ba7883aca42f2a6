package com.nr.ch07;

public class IRBIT1 {

	/*
	Returns a random bit, 0 or 1, from an 18-bit shift register held in iseed[0]: the new bit is
	the sum mod 2 of bits 17, 4, 1 and 0 (a primitive polynomial), shifted in at bit 0.
	iseed[0] must not be zero.
	*/
	public int irbit1(long[] iseed) {
		long s = iseed[0];
		int bit = (int) (((s >> 17) ^ (s >> 4) ^ (s >> 1) ^ s) & 1);
		iseed[0] = ((s << 1) | bit) & 0x3FFFF;
		return bit;
	}
}
