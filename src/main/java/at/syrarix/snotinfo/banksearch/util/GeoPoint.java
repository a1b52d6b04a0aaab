/*
 * Latitude and longitude pair in degrees. It offers an exact equality test, a spherical
 * law-of-cosines distance in meters, a plain coordinate midpoint, and an add that changes this
 * point in place.
 */
package at.syrarix.snotinfo.banksearch.util;

public class GeoPoint {

	private double lat;
	private double lng;

	public GeoPoint(double lat, double lng) {
		this.lat = lat;
		this.lng = lng;
	}

	private double toRadians(double degree) {
		return (Math.PI * degree) / 180;
	}

	private double toDegrees(double radians) {
		return (180 * radians) / Math.PI;
	}

	public double getLat() {
		return lat;
	}

	public boolean isSameAs(GeoPoint p) {
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
		return Double.compare(lat, p.lat) == 0 && Double.compare(lng, p.lng) == 0;
	}
	
	public double getLng() {
		return lng;
	}

	/**
	 * Distance in meters.
	 * 
	 * @param point The geopoint that should be compared to the current object.
	 * @return the distance in Meters
	 */
	public double distanceTo(GeoPoint point) {
		double theta = this.lng - point.lng;
		double dist = Math.sin(toRadians(this.lat))
				* Math.sin(toRadians(point.lat))
				+ Math.cos(toRadians(this.lat))
				* Math.cos(toRadians(point.lat)) * Math.cos(toRadians(theta));
		dist = Math.acos(dist);
		// Converts the central angle to degrees of arc.
		dist = toDegrees(dist);
		// Each degree of arc is 60 nautical miles, and 1.1515 turns them into statute miles. For
		// example, one degree gives 69.09 miles, which is about 111.19 km.
		dist = dist * 60 * 1.1515; // --> miles
		// return distance in km
		dist = dist * 1.609344; // --> km
		return dist * 1000;
	}

	public GeoPoint midpoint(GeoPoint point) {
		// Averages the degrees directly, so (0, 10) and (0, 20) give (0, 15). This is not a
		// great-circle midpoint.
		double lat = (this.lat + point.lat) / 2;
		double lng = (this.lng + point.lng) / 2;
		return new GeoPoint(lat, lng);
	}

	public void add(GeoPoint point) {
		this.lat += point.lat;
		this.lng += point.lng;
	}

	@Override
	public String toString() {
		return "(" + Double.toString(this.lat) + ", "
				+ Double.toString(this.lng) + ")";
	}
}
