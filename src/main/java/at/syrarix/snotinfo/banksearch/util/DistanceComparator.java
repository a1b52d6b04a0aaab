package at.syrarix.snotinfo.banksearch.util;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders result maps ascending by their "distanceDouble" string value.
 */
public class DistanceComparator implements Comparator {

	
	public int compareDistances(HashMap c1, HashMap c2) {
		int lRet = 0;
		try {
			// Parse the distance values as doubles and compare them
			
			lRet = Double.compare(Double.valueOf((String) c1.get("distanceDouble")),
					  Double.valueOf((String) c2.get("distanceDouble")));
		        } catch (Exception e) {
		        	// Missing or unparsable distance, treat as equal
		        }

		        return lRet;

	}

	@Override
	public int compare(Object arg0, Object arg1) {
	
		// Each element must be a HashMap, or a ClassCastException is thrown.
		return compareDistances((HashMap)arg0, (HashMap)arg1);
	}

}
