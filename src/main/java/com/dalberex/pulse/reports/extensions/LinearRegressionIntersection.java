/*
 * Reuses the parent's least squares sums as a one-pass summary, returning only the fitted
 * intercept whatever x is.
 */
package com.dalberex.pulse.reports.extensions;

/**
 * Intercept of the least squares line
 */
public class LinearRegressionIntersection extends LinearRegression{

	public String getName() {
		return "LINEARREGINTERSECT";
	}

	public int getType() {
		return SUMMARY_AGGR;
	}

	protected double value(double slope, double intercept, double x) {
		return intercept;
	}
}
