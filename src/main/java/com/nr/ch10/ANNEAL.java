package com.nr.ch10;

import com.nr.ch07.IRBIT1;
import com.nr.ch07.RAN3;
import com.nr.util.COStream;
import com.nr.util.NRVec;

public class ANNEAL {

	/**
	 * Move descriptor shared with the cost and move routines; only n[0], n[1] and n[2] are set
	 * here.
	 */
	int[] n = NRVec.Integer(6);

	RAN3 ran3;

	IRBIT1 irbit1;

	TRNCST trncst;

	METROP metrop;

	TRNSPT trnspt;

	REVCST revcst;

	REVERSE reverse;

	public ANNEAL() {

		ran3 = new RAN3();
		irbit1 = new IRBIT1();
		trncst = new TRNCST();
		metrop = new METROP();
		trnspt = new TRNSPT();
		revcst = new REVCST();
		reverse = new REVERSE();
	}

	double alen(double a, double b, double c, double d) {
		return Math.sqrt((b - a) * (b - a) + (d - c) * (d - c));
	}

	public void anneal(double[] x, double[] y, int[] iorder, COStream cout) {
		int ncity = NRVec.size(x);
		final double TFACTR = 0.9;
		double path = 0.0;
		double t = 0.5;
		double de;
		boolean ans;
		int i, j, k, n1, n2, nn, idec, nlimit, nover, nsucc;

		int[] idum = { 0 };
		long[] iseed = { 0 };

		// Example: 10 cities allow up to 1000 tries per temperature and end the temperature early
		// after 100 accepted moves.
		nover = 100 * ncity;
		nlimit = 10 * ncity;

		// The path is the closed tour length, including the edge from the last city back to the
		// first.
		for (path = 0.0, i = 0; i < ncity - 1; i++) {
			n1 = iorder[i];
			n2 = iorder[i + 1];
			path += alen(x[n1], x[n2], y[n1], y[n2]);
		}
		n1 = iorder[ncity - 1];
		n2 = iorder[0];
		path += alen(x[n1], x[n2], y[n1], y[n2]);
		t = 0.5;
		idum[0] = -1;
		iseed[0] = 111;
		if (cout != null) {
			cout.fixed().setprecision(6);
		}
		for (j = 0; j < 100; j++) {
			nsucc = 0;
			for (k = 0; k < nover; k++) {
				do {
					n[0] = (int) (ncity * ran3.ran3(idum));
					//Determine the two cities to reverse. We do this by picking
					//one city at random, and also picking the number of cities to go
					n[1] = (int) ((ncity - 1) * ran3.ran3(idum));
					//away to which one end of the reversal goes. In this way, we avoid
					if (n[1] >= n[0])
						n[1]++; //having to test for wraparound.
					// Example with ncity = 10: n[0] = 3 and n[1] = 5 give nn = 7, while n[0] = 5
					// and n[1] = 3 give nn = 1, which is rejected. With fewer than 4 cities no
					// pair reaches nn >= 2, so this loop never ends.
					nn = (n[0] - n[1] + ncity - 1) % ncity;
				} while (nn < 2);
				idec = irbit1.irbit1(iseed);
				if (idec == 0) { //Decide whether to reverse or transport.
					//Transport.
					n[2] = n[1] + (int) (Math.abs(nn - 1) * ran3.ran3(idum)) + 1;
					n[2] = n[2] % ncity; //Transported to a location outside
					de = trncst.trncst(x, y, iorder, n);//the reversed segment.
					ans = metrop.metrop(de, t);
					if (ans) {
						nsucc += 1;
						// The path length is tracked by adding de, not by recomputing the tour.
						path += de;
						trnspt.trnspt(iorder, n);
					}
				} else { //Reverse.
					de = revcst.revcst(x, y, iorder, n);
					ans = metrop.metrop(de, t);
					if (ans) {
						++nsucc;
						path += de;
						reverse.reverse(iorder, n);
					}
				}
				if (nsucc >= nlimit)
					break;
			}
			if (cout != null) {
				cout.endl().print("T = ").setw(12).print(t);
				cout.print("     Path Length = ").setw(12).print(path).endl();
				cout.print("Successful Moves: ").print(nsucc).endl();
			}
			// Temperatures run 0.5, 0.45, 0.405 and so on, for at most 100 levels.
			t *= TFACTR; //Annealing schedule.
			if (nsucc == 0)
				return; //If no success, we are done.
		}
	}
}
