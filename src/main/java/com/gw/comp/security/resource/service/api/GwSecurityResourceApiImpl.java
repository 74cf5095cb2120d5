/*
 * Thin Spring service that registers and looks up security resources by handing the work to
 * GwSecurityPermissionPersistencer, which owns the resource table.
 */
package com.gw.comp.security.resource.service.api;

import com.gw.comp.security.resource.api.GwSecurityResourceApi;
import com.gw.comp.security.resource.api.GwSecurityResourceItem;
import com.gw.comp.security.resource.service.pub.GwSecurityPermissionPersistencer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GwSecurityResourceApiImpl implements GwSecurityResourceApi {
	
	@Autowired
	private GwSecurityPermissionPersistencer gwSecurityPermissionPersistencer;

	@Override
	public void regResourceItem(List<GwSecurityResourceItem> list) {
		gwSecurityPermissionPersistencer.regPermissions(list);
	}

	@Override
	public List<GwSecurityResourceItem> getResourceItems(Set<String> resourceIds) {
		// An empty id set makes loadPermissions return every stored resource, not none.
		Collection<? extends GwSecurityResourceItem> list = gwSecurityPermissionPersistencer.loadPermissions(resourceIds);
		// The copy is needed because the persistencer returns a wildcard Collection, which cannot
		// be returned as a List<GwSecurityResourceItem>.
		List<GwSecurityResourceItem> res = new ArrayList<>();
		for (GwSecurityResourceItem item : list) {
			res.add(item);
		}
		return res;
	}

}
