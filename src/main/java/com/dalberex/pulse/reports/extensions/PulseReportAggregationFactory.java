/*
 * Registers three linear-regression aggregate functions with the BIRT data engine. The constructor
 * puts the same instances into a name-keyed map and an ordered list. Lookup by name and the full
 * listing therefore return the same objects.
 */
package com.dalberex.pulse.reports.extensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.data.aggregation.impl.AggrFunction;
import org.eclipse.birt.data.engine.api.aggregation.IAggrFunction;
import org.eclipse.birt.data.engine.api.aggregation.IAggregationFactory;

/**
 * Provides a list of custom aggregate functions to be added to the report engine
 */
public class PulseReportAggregationFactory implements IAggregationFactory{
    
    /**
     * Keys are stored upper-case, which getAggregation depends on because it upper-cases its
     * argument before the lookup.
     */
    private Map<String,AggrFunction> aggrMap = new HashMap<String,AggrFunction>();
    /**
     * Keeps registration order and is returned as-is by getAggregations, so callers receive this
     * list instance itself.
     */
    private List<AggrFunction> aggregations = new ArrayList<AggrFunction>();
    
    private void populateAggregations()
    {
        
        LinearRegression LINEARREG = new LinearRegression();
        LinearRegressionSlope LINEARREGSLOPE = new LinearRegressionSlope();
        LinearRegressionIntersection LINEARREGINTERSECT = new LinearRegressionIntersection();
        
        aggrMap.put("LINEARREG", LINEARREG);
        aggregations.add(LINEARREG);
        
        aggrMap.put("LINEARREGSLOPE", LINEARREGSLOPE);
        aggregations.add(LINEARREGSLOPE);
        
        aggrMap.put("LINEARREGINTERSECT", LINEARREGINTERSECT);
        aggregations.add(LINEARREGINTERSECT);
    }
    
    
    public PulseReportAggregationFactory()
    {
        populateAggregations();
    }
    

    /*
     * (non-Javadoc)
     * @see org.eclipse.birt.data.engine.api.aggregation.IAggregationFactory#getAggregation(java.lang.String)
     */
    public IAggrFunction getAggregation(String name) {
        // For example, "linearreg" finds the LINEARREG entry. An unregistered name yields null,
        // and a null name throws NullPointerException.
        return aggrMap.get(name.toUpperCase());
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.birt.data.engine.api.aggregation.IAggregationFactory#getAggregations()
     */
    public List getAggregations() {
        return aggregations;
    }

}
