package at.syrarix.snotinfo.banksearch.util;

public class MercatorConverter {

	double pi = Math.PI;

	/**
	 * Equals pi * 6378137, about 20037508.34 m. This is the projected x at longitude 180.
	 */
	double halfEarthCircumference = 2 * pi * 6378137 / 2.0;

	/**
	 * Spherical Mercator projection that returns meters as [x, y].
	 */
	private double[] toMercator(double lat, double lon) {
		double[] mercator = new double[2]; 

		//0 for x
		mercator[0] = halfEarthCircumference * lon / 180;
		//1 for y 
		mercator[1] = Math.log(Math.tan((90 + lat) * pi / 360)) / (pi / 180);
	
		mercator[1] = mercator[1] * halfEarthCircumference / 180;
		
		return mercator;
	}

	/**
	 * Inverse of toMercator. The result is ordered [lat, lon], the reverse of its input.
	 */
	private double[] fromMercator(double x, double y) {
		double[] latlon = new double[2];
		
		latlon[1] = x / halfEarthCircumference * 180.0;
		latlon[0] = y / halfEarthCircumference * 180.0;

		latlon[0] = 180 / pi * (2 * Math.atan(Math.exp(latlon[0] * pi / 180)) - pi / 2);

		return latlon;
	}

	/**
	 * Returns a 4 item Double array with:
	 * 0,1 MAXLAT, MINLAT
	 * 2,3 MAXLON, MINLON
	 * 
	 * @param latitude              latitude in degrees
	 * @param longitude             longitude in degrees
	 * @param searchRadiusInMeters  offset added to and subtracted from the Mercator coordinates
	 * @return the bounds of the search area
	 */
	
	public Double[] getSearchCorners (double latitude, double longitude, int searchRadiusInMeters) {
		Double[] corners = new Double[4];
		
		// The radius is added in projected meters. Ground distance shrinks by cos(lat), e.g. at 48
		// degrees 1000 m spans about 670 m.
		double merc [] = toMercator(latitude, longitude);
		//merc[0] = x (lon)
		//merc[1] = y (lat)
	
		
		double maxPoint[] = fromMercator(merc[0] + searchRadiusInMeters, merc[1] + searchRadiusInMeters);		
		// Only the latitude of this point is read.
		double minPoint[] = fromMercator(merc[0] + searchRadiusInMeters, merc[1] - searchRadiusInMeters);
		// Only the longitude of this point is read.
		double minLonPoint[] = fromMercator(merc[0] - searchRadiusInMeters, merc[1] + searchRadiusInMeters);

		corners[0] = maxPoint[0]; //MAXLAT
		corners[1] = minPoint[0]; //MINLAT
		corners[2] = maxPoint[1]; //MAXLON
		corners[3] = minLonPoint[1]; //minLON
		
		return corners;
	}
}
