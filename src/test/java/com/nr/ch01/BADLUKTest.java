/*
 * Runs BADLUK's main with System.out captured and compares the whole text, then checks julday
 * around the 1582 calendar change and FLMOON against a known full moon.
 */
package com.nr.ch01;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class BADLUKTest {

	@Test
	void listsTheFridayThe13thFullMoons() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			BADLUK.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String expected = "\nFull moons on Friday the 13th from  2000 to  2100\n";
		String[][] moons = {{"10/13/2000", "4.0"}, {" 9/13/2019", "23.6"}, {" 8/13/2049", "3.8"},
				{" 2/13/2082", "1.9"}, {"10/13/2084", "15.2"}, {" 6/13/2098", "15.6"}};
		for (String[] m : moons)
			expected += String.format("\n%s\nFull moon%6s hrs after midnight (EST)\n", m[0], m[1]);
		// Normalising line separators to \n lets the expected text match on any platform.
		assertEquals(expected, buf.toString().replace(System.lineSeparator(), "\n"));
	}

	@Test
	void julianDayNumbersAcrossTheCalendarChange() {
		JULDAY julday = new JULDAY();
		assertEquals(2451545, julday.julday(1, 1, 2000));
		// 4 October 1582 (Julian) was followed by 15 October 1582 (Gregorian).
		assertEquals(2299160, julday.julday(10, 4, 1582));
		// One day after 4 October: the Julian and Gregorian branches of julday meet with no gap.
		assertEquals(2299161, julday.julday(10, 15, 1582));
		assertEquals(2415021, julday.julday(1, 1, 1900));
	}

	@Test
	void fullMoonOfTheJanuary2000Eclipse() {
		// Full moon at 04:40 UT on 21 January 2000, Julian Date 2451564.69.
		int[] jd = new int[1];
		double[] frac = new double[1];
		new FLMOON().flmoon(1237, 2, jd, frac);
		// A tolerance of 0.05 day is 1.2 hours.
		assertEquals(2451564.69, jd[0] + frac[0], 0.05);
		// Second argument 4 must be rejected with an ArithmeticException.
		assertThrows(ArithmeticException.class, () -> new FLMOON().flmoon(1237, 4, jd, frac));
	}
}
