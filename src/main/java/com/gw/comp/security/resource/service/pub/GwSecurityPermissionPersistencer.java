/*
 * Keeps the resource table in step with declared permission items and maps stored rows back into
 * items. regPermissions upserts item by item and writes only fields that changed; loadPermissions
 * reads either the chosen rows or the whole table. The class-level transaction rolls back on any
 * Exception, so a failure partway through registration undoes the rows already written in that
 * call.
 */
package com.gw.comp.security.resource.service.pub;

import com.gw.base.log.GiLoger;
import com.gw.base.log.GwLoger;
import com.gw.base.user.permission.GiPermissionPersistencer;
import com.gw.base.util.GutilCollection;
import com.gw.comp.security.resource.api.GwSecurityResourceItem;
import com.gw.comp.security.resource.dao.pub.PubResourceDao;
import com.gw.comp.security.resource.model.pub.entity.PubResourcePo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = { Exception.class })
public class GwSecurityPermissionPersistencer implements GiPermissionPersistencer<GwSecurityResourceItem> {

	private static final GiLoger logger = GwLoger.getLoger(GwSecurityPermissionPersistencer.class);

	@Autowired
	private PubResourceDao pubResourceDao;

	@Override
	public void regPermissions(Collection<? extends GwSecurityResourceItem> list) {
		for (GwSecurityResourceItem permissionItem : list) {
			// The item's permissionId() is the primary key, so registering the same id again
			// updates the row rather than inserting a new one.
			PubResourcePo old = pubResourceDao.gwSearchByPK(permissionItem.permissionId());
			if (old == null) {
				PubResourcePo po = new PubResourcePo(permissionItem.permissionId());
				po.setDescp(permissionItem.describe());
				po.setGroupName(permissionItem.groupName());
				po.setResourceName(permissionItem.permissionName());
				pubResourceDao.gwInsert(po);
			} else {
				// The update object carries only the key plus the fields that differ.
				// Objects.equals treats two nulls as equal, and no write is issued when nothing
				// differs.
				PubResourcePo update = new PubResourcePo(old.getResourceId());
				boolean up = false;
				if (!Objects.equals(old.getResourceName(), permissionItem.permissionName())) {
					update.setResourceName(permissionItem.permissionName());
					up = true;
				}
				if (!Objects.equals(old.getGroupName(), permissionItem.groupName())) {
					update.setGroupName(permissionItem.groupName());
					up = true;
				}
				if (!Objects.equals(old.getDescp(), permissionItem.describe())) {
					update.setDescp(permissionItem.describe());
					up = true;
				}
				if (up) {
					pubResourceDao.gwUpdateByPKSelective(update);
				}
			}
		}
	}

	@Override
	public Collection<? extends GwSecurityResourceItem> loadPermissions(Set<String> permissionIds) {
		Collection<GwSecurityResourceItem> res = new ArrayList<>();
		List<PubResourcePo> list;
		// An empty id set means load every resource, so callers that mean "none" must check for
		// emptiness before calling.
		if (GutilCollection.isEmpty(permissionIds)) {
			list = pubResourceDao.gwSearchAll();
		} else {
			list = pubResourceDao.gwSearchByPK(permissionIds);
		}
		for (PubResourcePo item : list) {
			GwSecurityResourceItem it = new GwSecurityResourceItem();
			it.setCode(item.getResourceId());
			it.setName(item.getResourceName());
			it.setGroup(item.getGroupName());
			it.setDesc(item.getDescp());
			res.add(it);
		}
		return res;
	}

}
