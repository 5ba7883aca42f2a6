/*
 * Declares a callback that fills dfdx and the matrix dfdy at x and y.
 */
package com.nr.ch16;

public interface JACOBN {

  void jacobn(double x, double y[], double dfdx[], double dfdy[][]);
}
