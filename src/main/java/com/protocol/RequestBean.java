package com.protocol;

/**
 * The fields of one request, kept beside its bytes.
 */
public abstract class RequestBean {
}
