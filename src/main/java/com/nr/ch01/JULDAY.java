package com.nr.ch01;

public class JULDAY {

	/*
	Returns the Julian Day Number that begins at noon of the calendar date given by month mm,
	day id and year iyyy (astronomical numbering). Dates from 15 October 1582 on are Gregorian,
	earlier ones Julian. 1 January 2000 gives 2451545.
	*/
	public int julday(int mm, int id, int iyyy) {
		// Count months from March, so that the leap day falls at the end of the year.
		int a = (14 - mm) / 12;
		int y = iyyy + 4800 - a;
		int m = mm + 12 * a - 3;
		int jd = id + (153 * m + 2) / 5 + 365 * y + y / 4;
		if (iyyy * 10000 + mm * 100 + id >= 15821015) return jd - y / 100 + y / 400 - 32045;
		return jd - 32083;
	}
}
