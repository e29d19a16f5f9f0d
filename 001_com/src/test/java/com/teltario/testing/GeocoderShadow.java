package com.teltario.testing;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Test host's address look-up. Robolectric's own Geocoder shadow keeps its answer per Geocoder, out
 * of a test's reach when the code makes its own; this one (named by a test's Config) answers every
 * Geocoder with the addresses the test set, as a device's look-up would for the position.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {
    private static List<Address> answer = new ArrayList<Address>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return answer.subList(0, Math.min(maxResults, answer.size()));
    }

    public static void setAnswer(List<Address> addresses) {
        answer = addresses;
    }

    @Resetter
    public static void reset() {
        answer = new ArrayList<Address>();
    }
}
