import com.nr.ch15.MRQMIN;
import com.nr.util.COStream;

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

  /**
   * Makes data from the model at known parameters, perturbed by SPREAD up and down in turn,
   * fits them from a start guess until chi-square stops falling, and prints the fitted
   * parameters with their standard errors and the final chi-square.
   */
  public static void main(String[] args)
  {
    final int NPT = 20;
    final double SPREAD = 0.05;
    double[] atrue = {1.5, -2.0}, a = {1.0, 1.0};
    double[] x = new double[NPT], y = new double[NPT], sig = new double[NPT];
    double[] ymod = new double[1], dyda = new double[2];
    func model = new func();
    for (int i = 0; i < NPT; i++) {
      x[i] = 0.1 * (i + 1);
      model.funcs(x[i], atrue, ymod, dyda);
      y[i] = ymod[0] + (i % 2 == 0 ? SPREAD : -SPREAD);
      sig[i] = SPREAD;
    }
    MRQMIN mrqmin = new MRQMIN();
    double[][] covar = new double[2][2], alpha = new double[2][2];
    double[] chisq = {0.0}, alamda = {-1.0};
    double ochisq;
    mrqmin.mrqmin(x, y, sig, a, covar, alpha, chisq, model, alamda);
    do {
      ochisq = chisq[0];
      mrqmin.mrqmin(x, y, sig, a, covar, alpha, chisq, model, alamda);
    } while (chisq[0] < ochisq);
    alamda[0] = 0.0;
    mrqmin.mrqmin(x, y, sig, a, covar, alpha, chisq, model, alamda);
    COStream cout = new COStream(System.out);
    cout.fixed().setprecision(4);
    for (int j = 0; j < 2; j++)
      cout.print("a[").print(j).print("] = ").setw(8).print(a[j]).print(" +/- ")
          .print(Math.sqrt(covar[j][j])).print("  (true ").print(atrue[j]).print(")").endl();
    cout.print("chi-square = ").print(chisq[0]).endl();
  }
}
