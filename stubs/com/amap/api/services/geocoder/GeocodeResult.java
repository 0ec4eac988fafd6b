// Stand-in for the AMap search SDK (its geocoding server can't be reached): a geocoding answer (the app asks for none).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
