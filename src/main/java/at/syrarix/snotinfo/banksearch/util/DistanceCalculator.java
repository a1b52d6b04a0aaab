/*
 * Wraps both coordinate pairs in GeoPoints and returns GeoPoint.distanceTo in meters, rounded to
 * four decimal places.
 */
package at.syrarix.snotinfo.banksearch.util;

public class DistanceCalculator {

	public double distanceMeters(double latitude1, double longitude1, double latitude2, double longitude2) {
		GeoPoint a = new GeoPoint(latitude1, longitude1);
		GeoPoint b = new GeoPoint(latitude2, longitude2);
		return Math.round(a.distanceTo(b) * 10000.00) / 10000.00;
	}	
	
}
