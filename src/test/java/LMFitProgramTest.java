/*
 * Runs the fitting program with System.out captured, then checks its printed parameters against
 * standard errors computed here from 20 points x = 0.1..2.0 with sigma 0.05.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class LMFitProgramTest {

	@Test
	void fitRecoversTheKnownParametersWithinTheirErrors() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			LMFitTest.main(new String[0]);
		} finally {
			// Restored in finally, so a throwing main cannot leave later tests printing into buf.
			System.setOut(out);
		}
		// Standard errors of the linear model from the inverse of the curvature matrix.
		double s2 = 0, s3 = 0, s4 = 0;
		for (int i = 1; i <= 20; i++) {
			double x = 0.1 * i, w = 1 / (0.05 * 0.05);
			s2 += w * x * x;
			s3 += w * x * x * x;
			s4 += w * x * x * x * x;
		}
		// The curvature matrix is [[s4, s3], [s3, s2]]; the diagonal of its inverse, s2/det and
		// s4/det, gives the variances.
		double det = s4 * s2 - s3 * s3;
		double[] err = {Math.sqrt(s2 / det), Math.sqrt(s4 / det)};
		Pattern line = Pattern.compile("a\\[(\\d)\\] = +(\\S+) \\+/- (\\S+)  \\(true (\\S+)\\)");
		Matcher m = line.matcher(buf.toString());
		for (int j = 0; j < 2; j++) {
			assertTrue(m.find());
			assertEquals(j, Integer.parseInt(m.group(1)));
			assertEquals(err[j], Double.parseDouble(m.group(3)), 1e-4);
			// Each fitted value must lie within one standard error of its true value.
			assertEquals(Double.parseDouble(m.group(4)), Double.parseDouble(m.group(2)), err[j]);
		}
		assertTrue(buf.toString().contains("chi-square = "));
	}
}
