package com.nr.util;

import java.io.PrintStream;
import java.util.Locale;

/**
 * C++-style output stream: setw(n) right-aligns only the next item in n columns; after fixed(),
 * doubles print with setprecision decimals; endl() ends the line.
 */
public class COStream {
	PrintStream out;
	int width = 0, precision = 6;
	boolean fixed = false;

	public COStream(PrintStream out) {
		this.out = out;
	}

	public COStream print(String s) {
		out.print(width > 0 ? String.format("%" + width + "s", s) : s);
		width = 0;
		return this;
	}

	public COStream print(int i) {
		return print(String.valueOf(i));
	}

	public COStream print(double d) {
		return print(fixed ? String.format(Locale.ROOT, "%." + precision + "f", d) : String.valueOf(d));
	}

	public COStream endl() {
		out.println();
		out.flush();
		return this;
	}

	public COStream setw(int n) {
		width = n;
		return this;
	}

	public COStream fixed() {
		fixed = true;
		return this;
	}

	public COStream setprecision(int n) {
		precision = n;
		return this;
	}
}
