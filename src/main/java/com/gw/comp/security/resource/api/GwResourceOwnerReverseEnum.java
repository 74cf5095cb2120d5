package com.gw.comp.security.resource.api;

/** Taken by addOwnerResource; no job reads it yet, so it names no values. */
public enum GwResourceOwnerReverseEnum {
}
