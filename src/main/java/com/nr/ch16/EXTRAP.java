/*
 * Base for extrapolators that keep tableau d and abscissas x between calls.
 */
package com.nr.ch16;

public abstract class EXTRAP {

    public double[][] d;
    public double[] x;

    public abstract void extrap(int iest, double xest, double[] yest,
        double[] yz, double[] dy);
}
