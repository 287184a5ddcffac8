/*
 * Adds no members; a fixed serialVersionUID keeps the serialized form stable.
 */
package com.calsatra.base.bean;

/**
 * Concrete JsonBean used when JSON has to be materialised as the abstract JsonBean type.
 */
public class DefaultJsonBean extends JsonBean {

    private static final long serialVersionUID = 1L;
}
