/*
 * The HTTP verbs a request can choose between: GET and POST only.
 */
package com.calsatra.base.util;

public enum RequestMethod {
    GET,
    POST
}
