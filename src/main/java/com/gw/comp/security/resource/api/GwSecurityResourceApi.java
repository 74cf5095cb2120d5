package com.gw.comp.security.resource.api;

import java.util.List;
import java.util.Set;

/** Registers permission resources and loads them back. */
public interface GwSecurityResourceApi {

	void regResourceItem(List<GwSecurityResourceItem> list);

	List<GwSecurityResourceItem> getResourceItems(Set<String> resourceIds);
}
