package com.gw.comp.security.resource.servface;

/** 资源定义 */
public interface PubResourceService {
}
