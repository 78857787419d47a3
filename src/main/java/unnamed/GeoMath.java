package unnamed;

public class GeoMath
{  
	public static final double EARTH_RADIUS = 6371000;
	
    private static double scratch;

    private static double pi = Math.PI;

    /**
     * Calculates the box around a point within the given distance.
     *
     * @return {maxLat, maxLon, minLon, minLat} in decimal degrees
     */
    public static double[] boundingBox(double longitude, double latitude, double distance) {
        // Input is degrees; the box is computed in radians on a sphere of EARTH_RADIUS metres and
        // converted back to degrees on return.
        double lat = toRadians(latitude);
        final double lon = toRadians(longitude);
        // Distance over radius gives the angular radius; 6371 m yields 0.001 rad, about 0.0573
        // degrees.
        final double angular = distance / EARTH_RADIUS;

        double minLat = lat - angular;
        double maxLat = lat + angular;

        double minLon;
        double maxLon;

        // When the box reaches a pole every longitude lies within the distance, so the else branch
        // clamps latitude and spans the full longitude range.
        if (minLat > -pi/2 && maxLat < pi/2) {
            // Longitude half-width widens with latitude because meridians converge; at the equator
            // it equals the angular radius.
            double deltaLon = Math.asin(Math.sin(angular)/Math.cos(lat));
            minLon = lon - deltaLon;
            // Wraps across the antimeridian, so minLon may end up greater than maxLon and callers
            // must handle a box that straddles it.
            if (minLon < -pi) minLon += 2d * pi;
            maxLon = lon + deltaLon;
            if (maxLon > pi) maxLon -= 2d * pi;
        }
        else {
            minLat = Math.max(minLat, -pi/2);
            maxLat = Math.min(maxLat, pi/2);
            minLon = -pi;
            maxLon = pi;
        }

        // Order is maxLat, maxLon, minLon, minLat, not the usual min-then-max order.
        return new double[] {
            maxLat * 180.0 / pi,
            maxLon * 180.0 / pi,
            minLon * 180.0 / pi,
            minLat * 180.0 / pi
        };
    }

    /**
     * Converts decimal degrees to radians
     * @param deg the coordinate in decimal degrees
     * @return the coordinate in radians
     */
    private static double toRadians(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /**
     * Calculates the geographical distance of the great circle between two points
     * in decimal lat/long
     * 
     * @param lon1 the longitude
     * @param lat1 the latitude
     * @param lon2 the longitude of the other coordinate
     * @param lat2 the latitude of the other coordinate
     * @return the distance in meters
     */
    public static double greatCircleDistance(double lon1, double lat1, double lon2, double lat2) {
        lat1 = toRadians(lat1);
        lon1 = toRadians(lon1);
        lon2 = toRadians(lon2);
        lat2 = toRadians(lat2);

        // fix colatitudes to be phi = 0 at North pole
        if (lat1 < 0) {
            lat1 = Math.PI / 2.0 + Math.abs(lat1);
        } else {
            lat1 = Math.PI / 2.0 - Math.abs(lat1);
        }
        if (lon1 < 0) {
            lon1 = 2 * Math.PI - Math.abs(lon1);
        }

        // fix colatitudes to be phi = 0 at North pole
        if (lat2 < 0) {
            lat2 = Math.PI / 2.0 + Math.abs(lat2);
        } else {
            lat2 = Math.PI / 2.0 - Math.abs(lat2);
        }
        if (lon2 < 0) {
            lon2 = 2 * Math.PI - Math.abs(lon2);
        }

        double x1 = EARTH_RADIUS * Math.cos(lon1) * Math.sin(lat1);
        double y1 = EARTH_RADIUS * Math.sin(lon1) * Math.sin(lat1);
        double z1 = EARTH_RADIUS * Math.cos(lat1);

        double x2 = EARTH_RADIUS * Math.cos(lon2) * Math.sin(lat2);
        double y2 = EARTH_RADIUS * Math.sin(lon2) * Math.sin(lat2);
        double z2 = EARTH_RADIUS * Math.cos(lat2);

        // Straight-line chord between the two points through the sphere, in metres.
        double d = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) + (z1 - z2) * (z1 - z2));

        // central angle from the chord length (law of cosines)
        return Math.acos((2 * EARTH_RADIUS * EARTH_RADIUS - d * d) / (2 * EARTH_RADIUS * EARTH_RADIUS)) * EARTH_RADIUS;
    }
}
