/*
 * Declares one operation that takes a function name and varargs, returns Object, and may throw any
 * Exception.
 */
package com.calsatra.base;

public interface Calsatra {
    Object invokeFunction(String fName, Object... args) throws Exception;
}
