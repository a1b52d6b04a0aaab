/*
 * Checks the plain calculations the bank finder rests on, without Android: great-circle distances
 * from DistanceCalculator, the latitude and longitude box MercatorConverter builds around a point
 * for a radius in projected metres, and how AddressCoordinates takes a position from a geocoding
 * JSON reply. The box test feeds the box edges back into the distance calculator, so the two
 * helpers are checked against each other.
 */
package at.syrarix.snotinfo.banksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import at.syrarix.snotinfo.banksearch.model.AddressCoordinates;
import at.syrarix.snotinfo.banksearch.util.DistanceCalculator;
import at.syrarix.snotinfo.banksearch.util.MercatorConverter;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/** The rules the finder rests on: distances, the search box around a position, the geocoding reply. */
public class BankSearchRulesTest {

    private final DistanceCalculator distance = new DistanceCalculator();

    @Test
    public void distanceIsInMetresWithLatitudeFirst() {
        // Arguments run latitude, longitude, latitude, longitude: one degree north gives 111189.6
        // m, while one degree east at 48° gives 74399.8 m, about cos 48° ≈ 0.669 times as much, so
        // swapping the coordinates would fail here.
        assertEquals(111189.6, distance.distanceMeters(48, 16, 49, 16), 0.1);
        assertEquals(74399.8, distance.distanceMeters(48, 16, 48, 17), 0.1);
        assertEquals(144596.2, distance.distanceMeters(48.2085, 16.3731, 47.0707, 15.4384), 0.1);
        // Swapping the two points must give exactly the same value, hence the zero tolerance.
        assertEquals(distance.distanceMeters(47.0707, 15.4384, 48.2085, 16.3731), distance.distanceMeters(48.2085, 16.3731, 47.0707, 15.4384), 0);
    }

    @Test
    public void searchBoxIsMaxMinLatitudeThenMaxMinLongitudeAroundThePosition() {
        Double[] box = new MercatorConverter().getSearchCorners(48.2085, 16.3731, 5000);
        // The half-height is 0.0299° of latitude (48.2085 ± 0.0299) and the half-width 0.0449° of
        // longitude (16.3731 ± 0.0449), wider in degrees because a degree of longitude is shorter
        // at this latitude.
        assertEquals(48.2384, box[0], 0.0001);
        assertEquals(48.1786, box[1], 0.0001);
        assertEquals(16.4180, box[2], 0.0001);
        assertEquals(16.3282, box[3], 0.0001);
        // 5000 projected metres are about 3.3 km on the ground at this latitude, in each direction
        assertEquals(3327, distance.distanceMeters(48.2085, 16.3731, box[0], 16.3731), 1);
        assertEquals(3328, distance.distanceMeters(48.2085, 16.3731, 48.2085, box[3]), 1);
    }

    @Test
    public void geocodingReplyGivesTheFirstResultsLocation() throws Exception {
        AddressCoordinates coordinates = new AddressCoordinates(new JSONObject("{\"status\":\"OK\",\"results\":["
                + "{\"geometry\":{\"location\":{\"lat\":47.0707,\"lng\":15.4384}}},"
                + "{\"geometry\":{\"location\":{\"lat\":1,\"lng\":2}}}]}"));
        // Coordinates come back as strings, and only the first of the two results is read.
        assertEquals("47.0707", coordinates.getLatitude());
        assertEquals("15.4384", coordinates.getLongitude());
        try {
            // A result whose geometry has no location must throw a JSONException naming the
            // missing key, not yield empty coordinates.
            new AddressCoordinates(new JSONObject("{\"results\":[{\"geometry\":{}}]}"));
            fail("a result without location was read");
        } catch (JSONException expected) {
            assertTrue(expected.getMessage().contains("location"));
        }
    }
}
