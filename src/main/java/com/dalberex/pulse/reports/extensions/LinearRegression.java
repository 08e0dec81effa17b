/*
 * Fits a least squares line to non-null (x, y) pairs and evaluates it at the latest x: onRow
 * builds the sums, finish derives slope and intercept, and getValue feeds them to the overridable
 * value hook.
 */
package com.dalberex.pulse.reports.extensions;

import org.eclipse.birt.core.data.DataType;
import org.eclipse.birt.data.aggregation.impl.AggrFunction;
import org.eclipse.birt.data.aggregation.impl.ParameterDefn;
import org.eclipse.birt.data.aggregation.impl.SupportedDataTypes;
import org.eclipse.birt.data.engine.api.aggregation.Accumulator;
import org.eclipse.birt.data.engine.api.aggregation.IParameterDefn;

/**
 * Least squares line of y over x at each row's x
 */
public class LinearRegression extends AggrFunction{

	public String getName() {
		return "LINEARREG";
	}

	public String getDisplayName() {
		return getName();
	}

	public String getDescription() {
		return "Least squares fit";
	}

	public int getType() {
		return RUNNING_AGGR;
	}

	public int getNumberOfPasses() {
		// Yields 2 only while the type is RUNNING_AGGR, so subclasses returning SUMMARY_AGGR get
		// 1.
		return getType() == RUNNING_AGGR ? 2 : 1;
	}

	public int getDataType() {
		return DataType.DOUBLE_TYPE;
	}

	public IParameterDefn[] getParameterDefn() {
		return new IParameterDefn[]{
			new ParameterDefn("x", "x", false, true, SupportedDataTypes.CALCULATABLE, ""),
			new ParameterDefn("y", "y", false, true, SupportedDataTypes.CALCULATABLE, "")};
	}

	protected double value(double slope, double intercept, double x) {
		return slope * x + intercept;
	}

	public Accumulator newAccumulator() {
		return new Accumulator() {
			// x holds the most recent non-null x, so getValue evaluates the line at that point.
			double n, sumX, sumY, sumXX, sumXY, x, slope, intercept;

			public void onRow(Object[] args) {
				if (args[0] == null || args[1] == null)
					return;
				x = ((Number) args[0]).doubleValue();
				double y = ((Number) args[1]).doubleValue();
				n++;
				sumX += x;
				sumY += y;
				sumXX += x * x;
				sumXY += x * y;
			}

			public void finish() {
				// For (1,2),(2,4),(3,6) the slope is (84−72)/(42−36) = 2 and the intercept is 0;
				// identical x values make the denominator zero, giving NaN or infinity.
				slope = (n * sumXY - sumX * sumY) / (n * sumXX - sumX * sumX);
				intercept = (sumY - slope * sumX) / n;
				// Clears the sums so a further pass restarts from zero, while slope and intercept
				// are kept.
				n = sumX = sumY = sumXX = sumXY = 0;
			}

			public Object getValue() {
				return value(slope, intercept, x);
			}
		};
	}
}
