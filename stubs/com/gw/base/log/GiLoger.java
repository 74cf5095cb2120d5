package com.gw.base.log;

/** Stand-in for the base framework's logger type: nothing in this library logs through it yet. */
public interface GiLoger {
}
