package com.google.android.gms.common.api;

/**
 * Stand-in for the client implementation of an API, which runs the requests.
 */
public interface h
{
}
