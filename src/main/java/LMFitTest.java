import com.nr.ch15.MRQMIN;

/**
 * Test_LM_Fit: Tests non linear model fitting with Levenberg Marquardt algorithm.
 */


public class LMFitTest
{
  // Nested class provides function to interface with MRQMIN
  public static class func implements MRQMIN.FUNCS {
    /**
     * Model y = a0*x^2 + a1*x; dyda receives the partial derivative of y with respect to each
     * parameter.
     */
    public void funcs(double x, double[] a, double[] y, double[] dyda) {
      y[0] = a[0] * x * x + a[1] * x;
      dyda[0] = x * x;
      dyda[1] = x;
    }
  }
}
