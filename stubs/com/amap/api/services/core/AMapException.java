// Stand-in for the AMap search SDK (its geocoding server can't be reached): the search error.
package com.amap.api.services.core;

public class AMapException extends Exception {
}
