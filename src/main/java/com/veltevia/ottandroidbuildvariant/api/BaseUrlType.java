/*
 * Kinds of API base URL; getAll returns all three in declaration order.
 */
package com.veltevia.ottandroidbuildvariant.api;

public enum  BaseUrlType {
    UNIVERSAL,LEGACY,THANOS;
    public static BaseUrlType[] getAll(){
        return new BaseUrlType[]{UNIVERSAL,LEGACY,THANOS};
    }
}
