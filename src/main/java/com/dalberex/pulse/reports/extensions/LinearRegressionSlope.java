/*
 * Reuses the parent's least squares sums as a one-pass summary and reports only the fitted slope,
 * ignoring x.
 */
package com.dalberex.pulse.reports.extensions;

/**
 * Slope of the least squares line
 */
public class LinearRegressionSlope extends LinearRegression{

	public String getName() {
		return "LINEARREGSLOPE";
	}

	public int getType() {
		return SUMMARY_AGGR;
	}

	protected double value(double slope, double intercept, double x) {
		return slope;
	}
}
